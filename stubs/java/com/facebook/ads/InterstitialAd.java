package com.facebook.ads;

import android.content.Context;

import standin.MainThread;

/**
 * Stand-in for Audience Network's InterstitialAd (stubs/): a show answers on the main looper,
 * displayed then dismissed.
 */
public class InterstitialAd extends LoadableAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        MainThread.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return isAdLoaded();
    }
}
