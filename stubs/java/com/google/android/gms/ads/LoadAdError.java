package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError (stubs/). */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
