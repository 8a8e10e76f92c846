package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize (stubs/): the stand-in banner takes any size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
