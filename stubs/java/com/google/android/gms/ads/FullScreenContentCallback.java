package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' FullScreenContentCallback (stubs/). */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
