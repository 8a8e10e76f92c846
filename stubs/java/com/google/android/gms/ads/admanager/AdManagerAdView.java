package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import standin.MainThread;

/** Stand-in for Google Mobile Ads' AdManagerAdView (stubs/): once loaded it shows its unit id. */
public class AdManagerAdView extends TextView {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        MainThread.load(adUnitId, error -> adListener.onAdFailedToLoad(new LoadAdError(error)), () -> {
            setText(adUnitId);
            adListener.onAdLoaded();
        });
    }

    /** The stand-in holds nothing beyond the view, so there is nothing to release. */
    public void destroy() {
    }
}
