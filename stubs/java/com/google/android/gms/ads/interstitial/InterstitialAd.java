package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/** Stand-in for Google Mobile Ads' InterstitialAd (stubs/); see FullScreenAd. */
public class InterstitialAd extends FullScreenAd {
    private InterstitialAd() {
    }

    /**
     * Here the context and request go unused, unlike Google Mobile Ads.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        load(adUnitId, loadCallback, InterstitialAd::new);
    }
}
