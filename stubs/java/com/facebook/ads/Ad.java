package com.facebook.ads;

/** Stand-in for Audience Network's Ad (stubs/): an ad with its placement id. */
public interface Ad {
    String getPlacementId();
}
