/*
 * Handles a failed native load for an AdmobAdManager: clears its loading flag and cache, then
 * starts the secondary ("S") load only when the failed attempt was the primary one.
 */
package com.google.ads.sdk;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdmobNativeLoadFailListener extends AdListener {
    public final AdmobAdManager manager;
    public final String adType;

    public AdmobNativeLoadFailListener(AdmobAdManager manager, String adType) {
        this.manager = manager;
        this.adType = adType;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {

        adError.getMessage();

        manager.isNativeLoading = false;
        manager.mNativeAd = null;

        if (this.adType == "F") {
            this.manager.__loadNativeAdsAdmob("S");
        }
    }
}
