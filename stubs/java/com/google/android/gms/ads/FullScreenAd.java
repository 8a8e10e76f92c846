package com.google.android.gms.ads;

import android.app.Activity;

import java.util.Objects;
import java.util.function.Supplier;

import standin.MainThread;

/**
 * Stand-in base of the interstitial and app-open ads of stubs/ (not a Google Mobile Ads class):
 * a load fills for any non-empty unit id; a show needs the activity it shows over (null throws)
 * and answers on the main looper, shown then dismissed, through the callback set by then.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> loadCallback,
                                     Supplier<AdT> filled) {
        MainThread.load(adUnitId, error -> loadCallback.onAdFailedToLoad(new LoadAdError(error)),
                () -> loadCallback.onAdLoaded(filled.get()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        MainThread.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
