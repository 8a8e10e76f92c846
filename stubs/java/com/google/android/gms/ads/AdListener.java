package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (stubs/): the banner and native load callbacks. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
