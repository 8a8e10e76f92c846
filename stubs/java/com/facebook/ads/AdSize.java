package com.facebook.ads;

/** Stand-in for Audience Network's AdSize (stubs/): the stand-in banner takes any size. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
