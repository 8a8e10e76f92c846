package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.ads.sdk.AppManager;
import com.google.ads.sdk.OnAdsListner;

/**
 * The AppLovin MAX interstitial, unit "ti": one ad, a loading flag, and a new load after each
 * show, like the Audience Network interstitial in FacebookAdManager.
 */
public class InterstitialAdManager {
    private MaxInterstitialAd applovin_interstitialAd;
    private OnAdsListner mOnAdsListnerApplovin;
    // Set by the splash variant: the ad is shown in it as soon as it loads.
    private Activity mSplashActivity;
    public boolean isApplovinLoading = false;


    private void __loadApplovinInterstitialAd_() {
        if (!isApplovinLoading && applovin_interstitialAd == null) {
            isApplovinLoading = true;
            applovin_interstitialAd = new MaxInterstitialAd(AppManager.getString("ti"), AppManager.getmContext());
            applovin_interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    isApplovinLoading = false;
                    if (mSplashActivity != null) {
                        applovin_interstitialAd.showAd(mSplashActivity);
                        mSplashActivity = null;
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    __closedApplovin();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // No reload on error. The slot stays empty until the next load call.
                    isApplovinLoading = false;
                    applovin_interstitialAd = null;
                    if (mSplashActivity != null) {
                        mSplashActivity = null;
                        mOnAdsListnerApplovin.onClose();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    __closedApplovin();
                }
            });
            applovin_interstitialAd.loadAd();
        }
    }

    private void __closedApplovin() {
        mOnAdsListnerApplovin.onClose();
        // Both fields are reset before reloading, or the guard would skip the new request.
        isApplovinLoading = false;
        applovin_interstitialAd = null;
        __loadApplovinInterstitialAd_();
    }

    public void __loadApplovinInterstitialAd() {
        this.__loadApplovinInterstitialAd_();
    }

    /**
     * onClose comes when the ad is hidden or fails to show, or at once when none is loaded.
     */
    public void __showApplovinInterstitialAd(final Activity activity, final OnAdsListner listner) {
        mOnAdsListnerApplovin = listner;
        if (applovin_interstitialAd != null && applovin_interstitialAd.isReady()) {
            applovin_interstitialAd.showAd(activity);
        } else {
            mOnAdsListnerApplovin.onClose();
        }
    }

    /**
     * Shows a loaded ad at once, or loads one and shows it as soon as it loads; onClose comes when
     * it is hidden, or when the load fails.
     */
    public void __showApplovinInterstitialSplashAd(final Activity activity, final OnAdsListner listner) {
        mOnAdsListnerApplovin = listner;
        if (applovin_interstitialAd != null && applovin_interstitialAd.isReady()) {
            applovin_interstitialAd.showAd(activity);
        } else {
            mSplashActivity = activity;
            __loadApplovinInterstitialAd_();
        }
    }
}
