/*
 * Chooses which network helper inherited from AdmobAdManager runs for interstitial, native and
 * banner requests. Interstitial methods take a letter from PTN through getType, which advances a
 * shared show counter, then dispatch on it, sending unmatched letters to the default branch. Every
 * path that shows nothing calls onClose, so callers always get control back. Native and banner
 * methods read stored keys through AppManager and, when both networks are configured, alternate
 * between them with a flag that flips on each call.
 */
package com.google.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;

@Keep
public class AdsManager extends AdmobAdManager {

    public static AdsManager mInstance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AdsManager getInstance() {
        if (mInstance == null) {
            mInstance = new AdsManager();
        }
        return mInstance;
    }

    private void __loadInterstitialAd(String adType) {
        __loadInterstitialAd_(adType);
    }

    // Picks the next ad network letter from the configured pattern, cycling through it.
    public static String getType() {
        // The counter is raised before indexing, so with PTN "AF" and a counter at 0 this returns
        // "F", then "A" on the next call; an empty PTN makes the modulo throw ArithmeticException.
        CURRENT_SHOW_NUMBER = CURRENT_SHOW_NUMBER + 1;
        return "" + PTN.charAt(CURRENT_SHOW_NUMBER % PTN.length());
    }

    public void __loadInterstitialAd() {
        __loadInterstitialAd("F");
    }

    public void showInterstitialAd(Activity context, OnAdsListner mOnAdsListner) {
        // The count rises on every call, shown or not, so with ADS_COUNT 3 only the 3rd, 6th and
        // 9th calls reach getType and the rest close at once.
        CLICK_COUNT = CLICK_COUNT + 1;
        if (CLICK_COUNT % ADS_COUNT == 0) {
            String type = getType();
            switch (type) {
                case "A":
                default:
                    __showInterstitialAd_(context, mOnAdsListner);
                    break;
                case "F":
                    __showFBInterstitialAd(context, mOnAdsListner);
                    break;
                case "T":
                    __showApplovinInterstitialAd(context, mOnAdsListner);
                    break;
            }
        } else {
            mOnAdsListner.onClose();
        }
    }

    public void showInterstitialOnSplash(Activity context, OnAdsListner mOnAdsListner) {
        // No click counter here: every call shows while isBeSafe is false, and "T" uses the splash
        // variant of the AppLovin helper.
        if (!isBeSafe) {
            String type = getType();
            switch (type) {
                case "A":
                default:
                    __showInterstitialAd_(context, mOnAdsListner);
                    break;
                case "F":
                    __showFBInterstitialAd(context, mOnAdsListner);
                    break;
                case "T":
                    __showApplovinInterstitialSplashAd(context, mOnAdsListner);
                    break;
            }
        } else {
            mOnAdsListner.onClose();
        }
    }

    public void showInterstitialAdExtra(Activity context, OnAdsListner mOnAdsListner) {
        // Needs both isBeSafe false and isMoreads true, and shows on every such call without
        // counting.
        if (!isBeSafe && isMoreads) {
            String type = getType();
            switch (type) {
                case "A":
                default:
                    __showInterstitialAd_(context, mOnAdsListner);
                    break;
                case "F":
                    __showFBInterstitialAd(context, mOnAdsListner);
                    break;
                case "T":
                    __showApplovinInterstitialAd(context, mOnAdsListner);
                    break;
            }
        } else {
            mOnAdsListner.onClose();
        }
    }

    public void showOnbackPressAdExtra(Activity context, OnAdsListner mOnAdsListner) {
        if (!isBeSafe) {
            // This counter is separate from CLICK_COUNT and only advances while isBeSafe is false;
            // "T" has no case here, so it takes the default back ad.
            ON_BACK_CLICK_COUNT = ON_BACK_CLICK_COUNT + 1;
            if (ON_BACK_CLICK_COUNT % ADS_BACK_COUNT == 0) {
                String type = getType();
                switch (type) {
                    case "A":
                        __showInterstitialBackAd_(context, mOnAdsListner);
                        break;
                    case "F":
                        __showFBInterstitialAd(context, mOnAdsListner);
                        break;
                    default:
                        __showInterstitialBackAd_(context, mOnAdsListner);
                        break;
                }
            } else {
                mOnAdsListner.onClose();
            }
        } else {
            mOnAdsListner.onClose();
        }
    }

    @Override
    public void __loadNativeAdsAdmob() {
        __loadNativeAdsAdmob("F");
    }

    public void showNativeSmall(ViewGroup viewGroup, int id) {
        // With only "fb" set and both n1 and n2 empty, the Facebook banner helper fills the slot;
        // with "fb" empty, the AdMob small native does; otherwise the two alternate.
        if (AppManager.getString("fb").length() > 0 && AppManager.getString("n1").length() <= 0 && AppManager.getString("n2").length() <= 0) {
            __loadBannerFb(viewGroup);
        } else if (AppManager.getString("fb").length() < 1) {
            __showNativeSmallAdsAdmob(viewGroup, id);
        } else {
            if (isAdmobNtvLasttime)
                __loadBannerFb(viewGroup);
            else
                __showNativeSmallAdsAdmob(viewGroup, id);
            // The same flag is flipped by showNativeAds, so a call to either method changes which
            // network the other picks next.
            isAdmobNtvLasttime = !isAdmobNtvLasttime;
        }
    }

    public void showNativeAds(ViewGroup viewGroup, int id) {
        // Same three-way choice as showNativeSmall, but keyed on "fn" and using the Facebook
        // native helper.
        if (AppManager.getString("fn").length() > 0 && AppManager.getString("n1").length() <= 0 && AppManager.getString("n2").length() <= 0) {
            __showNativeFb(viewGroup);
        } else if (AppManager.getString("fn").length() < 1) {
            __showNativeAdsAdmob(viewGroup, id);
        } else {
            if (isAdmobNtvLasttime)
                __showNativeFb(viewGroup);
            else
                __showNativeAdsAdmob(viewGroup, id);
            isAdmobNtvLasttime = !isAdmobNtvLasttime;
        }
    }

    public void loadBanner(Context mContext, ViewGroup viewGroup) {
        // Cleared first so repeated calls don't stack banners in the same container; an earlier
        // banner is destroyed, so its resources are released.
        __destroyBanners(viewGroup);
        viewGroup.removeAllViews();
        if (AppManager.getString("fb").length() > 0 && AppManager.getString("b1").length() <= 0 && AppManager.getString("b2").length() <= 0) {
            __loadBannerFb(viewGroup);
        } else if (AppManager.getString("fb").length() < 1) {
            __loadBanner(mContext, viewGroup, "F");
        } else {
            if (isAdmobBannerLasttime) __loadBannerFb(viewGroup);
            else __loadBanner(mContext, viewGroup, "F");
            // Banners keep their own flag, so their alternation runs independently of the native
            // methods.
            isAdmobBannerLasttime = !isAdmobBannerLasttime;
        }
    }
}
