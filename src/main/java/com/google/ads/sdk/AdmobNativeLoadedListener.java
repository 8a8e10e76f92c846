/*
 * Stores a loaded native ad in the manager's cache and clears its loading flag, so the next show
 * call can display it.
 */
package com.google.ads.sdk;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdmobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdmobAdManager manager;

    public AdmobNativeLoadedListener(AdmobAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.manager.isNativeLoading = false;
        this.manager.mNativeAd = nativeAd;
    }
}
