package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import standin.MainThread;

/**
 * Stand-in for AppLovin MAX's MaxInterstitialAd (stubs/): a load answers on the main looper, a
 * failure for an empty unit id, else loaded; a show answers displayed then hidden, or a display
 * failure when no ad is ready.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MainThread.load(adUnitId, error -> listener.onAdLoadFailed(adUnitId, new MaxError(error)), () -> {
            ad = new MaxAd();
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd(Activity activity) {
        final MaxAd shown = ad;
        ad = null;
        MainThread.post(() -> {
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError("No ad is ready"));
            } else {
                listener.onAdDisplayed(shown);
                listener.onAdHidden(shown);
            }
        });
    }
}
