package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest (stubs/): carries nothing. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
