/*
 * Loads and shows AdMob interstitial, native and banner ads, on top of the Facebook methods it
 * inherits. The two interstitial slots (main and back) and the native ad each keep one cached ad
 * and a loading flag. A load runs only when that cache is empty and no load is in flight, and its
 * callbacks fill or clear the cache and reset the flag. Every load tries the primary unit first
 * ("F" picks key i1, i1_back, n1 or b1) and, if that fails, retries once with the secondary ("S")
 * key. Show methods use up the cached ad, clear it and start the next load, so callers should load
 * before they show.
 */
package com.google.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public class AdmobAdManager extends FacebookAdManager {
    /**
     * Main-slot cache: non-null means ready to show. It is nulled after a dismissal or a failed
     * show, so that the next load can pass its guard.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Back-slot cache, filled from the "_back" keys and guarded by its own isLoadingBack flag, so
     * it loads and shows independently of mInterstitialAd.
     */
    public InterstitialAd mInterstitialAdBack;
    public static int ADS_COUNT = 10;
    public static int ADS_BACK_COUNT = 10;
    public static int CLICK_COUNT = 0;
    public static int ON_BACK_CLICK_COUNT = 0;
    public static int CURRENT_SHOW_NUMBER = -1;
    public static String PTN = "A";
    public static boolean isAdmobNtvLasttime = false;
    public static boolean isAdmobBannerLasttime = false;
    public static boolean isMoreads = false;
    public static boolean isBeSafe = false;
    /**
     * Native cache, package-private because AdmobNativeLoadedListener and
     * AdmobNativeLoadFailListener write it directly. It is cleared on show and on load failure.
     */
    NativeAd mNativeAd;
    /**
     * Each flag is set before its asynchronous request and cleared only in that request's
     * callbacks. While a flag is true, load calls for that kind return without requesting, and
     * native shows treat the cache as not ready.
     */
    public boolean isLoading = false, isLoadingBack = false, isNativeLoading = false;


    /**
     * Frees the main slot; __loadInterstitialAd_ requests again only when mInterstitialAd is null.
     */
    private void setAmInternNull() {
        this.mInterstitialAd = null;
    }


    private void __setAmInternNullBack() {
        this.mInterstitialAdBack = null;
    }

    /**
     * Shows the cached native ad in the full layout with media, then starts loading the next one.
     * With nothing ready it only starts a load and leaves the container as it was, so a later call
     * can fill it.
     */
    private void __showNativeAdsAdmob_(ViewGroup adFrameLayout, int unified_banner_layout) {
        LayoutInflater inflater = (LayoutInflater) adFrameLayout.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, and its root must be a NativeAdView or the cast
        // throws.
        NativeAdView adView = (NativeAdView) inflater.inflate(unified_banner_layout, null);
        if (this.mNativeAd != null && !isNativeLoading) {
            this.__populateNativeAdView(this.mNativeAd, adView, false);
            adFrameLayout.removeAllViews();
            adFrameLayout.addView(adView);
            // The cache must be cleared before the reload, because __loadNativeAdsAdmob requests
            // only when mNativeAd is null.
            this.mNativeAd = null;
            this.__loadNativeAdsAdmob();
        } else {
            this.__loadNativeAdsAdmob();
        }


    }

    /**
     * Same flow as __showNativeAdsAdmob_, but passes isSmallAds true, so the image block is hidden
     * and no media view is bound.
     */
    private void __showNativeSmallAdsAdmob_(ViewGroup adFrameLayout, int unified_banner_layout) {
        LayoutInflater inflater = (LayoutInflater) adFrameLayout.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        NativeAdView adView = (NativeAdView) inflater.inflate(unified_banner_layout, null);

        if (this.mNativeAd != null && !isNativeLoading) {
            this.__populateNativeAdView(this.mNativeAd, adView, true);
            adFrameLayout.removeAllViews();
            adFrameLayout.addView(adView);
            this.mNativeAd = null;

            this.__loadNativeAdsAdmob();
        } else {
            this.__loadNativeAdsAdmob();
        }
    }

    public void __loadInterstitialAd_() {
        this.__loadInterstitialAd_("F");
    }

    /**
     * Example: a call with "F" loads unit "i1". If that fails, the callback calls again with "S",
     * loading "i2". If that fails too, nothing more is tried until the next explicit call.
     */
    public void __loadInterstitialAd_(String adType) {
        if (this.mInterstitialAd == null && !isLoading) {

            AdRequest adRequest = new AdRequest.Builder().build();
            // Set before the asynchronous request, so a second call made during loading is
            // skipped.
            isLoading = true;
            // requireNonNull throws at once when there is no app context, before the request is
            // sent.
            InterstitialAd.load(Objects.requireNonNull(AppManager.getmContext()), adType.equals("F") ? AppManager.getString("i1") : AppManager.getString("i2"), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            mInterstitialAd = interstitialAd;
                            isLoading = false;

                        }

                        @Override
                        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                            isLoading = false;
                            // Only a failure of the primary unit falls back; a failure with "S"
                            // ends the chain, so retries cannot loop.
                            if (adType.equals("F")) {
                                __loadInterstitialAd_("S");
                            }
                        }
                    }
            );
        }
    }


    /**
     * Reports the end through listener.onClose in each case: after dismissal, after a failed show,
     * at once when nothing is cached, or when show throws. In the first two cases the slot is
     * freed and the primary unit reloaded before onClose runs.
     */
    public void __showInterstitialAd_(final Activity activity, final OnAdsListner listener) {
        try {

            if (this.mInterstitialAd != null) {
                this.mInterstitialAd.show(activity);
                this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Freed before the reload call, because the load guard requires an empty
                        // slot.
                        setAmInternNull();
                        __loadInterstitialAd_();
                        listener.onClose();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        setAmInternNull();
                        __loadInterstitialAd_();
                        listener.onClose();


                    }


                });
            } else {
                listener.onClose();


            }


        } catch (Exception e) {
            listener.onClose();
        }

    }


    public void __loadInterstitialBackAd_() {
        this.__loadInterstitialBackAd_("F");
    }

    /**
     * Back-slot counterpart of __loadInterstitialAd_, using keys "i1_back" and then "i2_back" with
     * the same single fallback.
     */
    public void __loadInterstitialBackAd_(String adType) {
        if (mInterstitialAdBack == null && !isLoadingBack) {

            AdRequest adRequest = new AdRequest.Builder().build();
            isLoadingBack = true;
            InterstitialAd.load(Objects.requireNonNull(AppManager.getmContext()), adType.equals("F") ? AppManager.getString("i1_back") : AppManager.getString("i2_back"), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            mInterstitialAdBack = interstitialAd;
                            isLoadingBack = false;

                        }

                        @Override
                        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAdBack = null;
                            isLoadingBack = false;
                            if (adType.equals("F")) {
                                __loadInterstitialBackAd_("S");
                            }
                        }
                    }
            );
        }
    }


    /**
     * Back-slot counterpart of __showInterstitialAd_, with the same onClose cases; it reloads only
     * the back slot.
     */
    public void __showInterstitialBackAd_(final Activity activity, final OnAdsListner listener) {
        try {

            if (this.mInterstitialAdBack != null) {
                this.mInterstitialAdBack.show(activity);
                this.mInterstitialAdBack.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        __setAmInternNullBack();
                        __loadInterstitialBackAd_();
                        listener.onClose();


                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        __setAmInternNullBack();
                        __loadInterstitialBackAd_();
                        listener.onClose();


                    }


                });
            } else {
                listener.onClose();

            }


        } catch (Exception e) {
            listener.onClose();
        }

    }


    public void __loadNativeAdsAdmob() {
        this.__loadNativeAdsAdmob("F");
    }


    /**
     * Requests only when at least one of "n1" or "n2" is non-empty, the cache is empty and no load
     * is running. The result arrives in the two listener objects, which set mNativeAd and
     * isNativeLoading; the failure listener retries with "S" when the primary unit failed.
     */
    public void __loadNativeAdsAdmob(String adType) {

        if (((AppManager.getString("n1").length() > 0) || (AppManager.getString("n2").length() > 0)) && this.mNativeAd == null && !isNativeLoading) {


            // Set before the loader is built; only the two listeners reset it.
            isNativeLoading = true;

            AdLoader adLoader = new AdLoader.Builder(AppManager.getmContext(),
                    adType.equals("F") ? AppManager.getString("n1") : AppManager.getString("n2"))
                    .forNativeAd(new AdmobNativeLoadedListener(this))
                    .withAdListener(new AdmobNativeLoadFailListener(this, adType))
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());


        }


    }


    public void __showNativeAdsAdmob(ViewGroup adFrameLayout, int unified_admob) {
        this.__showNativeAdsAdmob_(adFrameLayout, unified_admob);
    }

    public void __showNativeSmallAdsAdmob(ViewGroup adFrameLayout, int unified_banner_layout) {
        this.__showNativeSmallAdsAdmob_(adFrameLayout, unified_banner_layout);
    }


    /**
     * Binds each native asset to its view id and then registers the ad. A null icon is hidden with
     * GONE, which frees its space; other null assets use INVISIBLE, which keeps the layout's size.
     * Every id used must exist in the inflated layout, or findViewById returns null and the next
     * call on it throws.
     */
    public void __populateNativeAdView(NativeAd nativeAd, NativeAdView adView, Boolean isSmallAds) {

        if (!isSmallAds) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
        } else {
            // The small form hides the image block and binds no media view, so getMediaView is not
            // called on this path.
            adView.findViewById(R.id.layout_img).setVisibility(View.GONE);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media view exists only in the full form, so media content is set only there.
        if (!isSmallAds) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view has been assigned and filled, so the registered ad covers
        // those views.
        adView.setNativeAd(nativeAd);

        nativeAd.getMediaContent().getVideoController();

    }

    public void __loadBanner(Context context, ViewGroup adFrameLayout) {
        __loadBanner(context, adFrameLayout, "F");
    }

    public void __loadBanner(final Context context, final ViewGroup adFrameLayout, final String adType) {
        // The container is shown only if "b1" or "b2" is non-empty, otherwise it is hidden. Each
        // call destroys the container's banner and replaces its children with a new banner view.
        if (AppManager.getString("b1").length() > 0 || AppManager.getString("b2").length() > 0) {

            AdManagerAdView adView = new AdManagerAdView(context);
            adView.setAdSizes(AdSize.BANNER);
            // The primary attempt uses "b1"; any other type uses "b2".
            adView.setAdUnitId(adType == "F" ? AppManager.getString("b1") : AppManager.getString("b2"));
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            __destroyBanners(adFrameLayout);
            adFrameLayout.removeAllViews();
            adFrameLayout.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Only a failure of the primary unit retries. The retry destroys the failed
                    // banner and puts a "b2" banner in its place in the same container.
                    if (adType == "F") {
                        __loadBanner(context, adFrameLayout, "S");
                    }
                }
            });
            adView.loadAd(adRequest);
        } else {
            adFrameLayout.setVisibility(View.GONE);
        }
    }
}
