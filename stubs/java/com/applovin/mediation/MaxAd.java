package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd (stubs/): a filled ad. */
public class MaxAd {
}
