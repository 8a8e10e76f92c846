/*
 * Loads and shows Audience Network interstitial, native and banner ads, and destroys banners of
 * either SDK in a container. The interstitial and native ads each use one field as cache and a
 * flag that blocks a second load while one is running; the units come from keys "fi", "fn" and
 * "fb". None of these paths has a fallback unit. The interstitial's dismissal callback is fixed at
 * load time and reports through whichever listener the latest show call stored.
 */
package com.google.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialAdManager;

public class FacebookAdManager extends InterstitialAdManager {
   private final String TAG = "FATZ";
   /**
    * Non-null from the start of a load until dismissal, a load error or invalidation. onAdLoaded
    * leaves isFBLoading true, so no new load starts while a loaded ad waits to be shown.
    */
   private com.facebook.ads.InterstitialAd fb_interstitialAd;
   /**
    * Set when a load starts, not when it ends; isNativeFBLoading tells whether the ad is ready to
    * show.
    */
   private NativeAd nativeAd;
   private OnAdsListner mOnAdsListnerfb;
   public boolean isFBLoading = false, isNativeFBLoading = false;


   /**
    * Starts only when no ad object exists and no load is flagged; the ad object is created and
    * stored before loading begins.
    */
   private void __loadFBInterstitialAd_() {
      if (!isFBLoading && fb_interstitialAd == null) {
         isFBLoading = true;
         fb_interstitialAd = new com.facebook.ads.InterstitialAd(AppManager.getmContext(), AppManager.getString("fi"));
         fb_interstitialAd.loadAd(
                 fb_interstitialAd.buildLoadAdConfig()
                         .withAdListener(new InterstitialAdListener() {
                            @Override
                            public final void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public final void onInterstitialDismissed(Ad ad) {
                               // Reports to the listener stored by the latest show call, then
                               // frees the slot and starts the next load.
                               mOnAdsListnerfb.onClose();
                               isFBLoading = false;
                               fb_interstitialAd = null;
                               __loadFBInterstitialAd_();
                            }

                            @Override
                            public final void onError(Ad ad, AdError adError) {

                               adError.getErrorMessage();
                               // On error the slot is freed but no reload starts; a later load
                               // call is needed.
                               isFBLoading = false;
                               fb_interstitialAd = null;
                            }

                            @Override
                            public final void onAdLoaded(Ad ad) {


                            }

                            @Override
                            public final void onAdClicked(Ad ad) {
                            }

                            @Override
                            public final void onLoggingImpression(Ad ad) {

                            }


                         }).build());

      }
   }


   /**
    * Shows only an ad that is loaded and still valid; otherwise onClose runs at once. An
    * invalidated ad is dropped and replaced by a new load. A missing or still-loading ad starts no
    * load here.
    */
   private void __showFBInterstitialAd_(final Activity activity, final OnAdsListner listner) {
      mOnAdsListnerfb = listner;
      if (fb_interstitialAd != null && fb_interstitialAd.isAdLoaded()) {
         if (fb_interstitialAd.isAdInvalidated()) {
            mOnAdsListnerfb.onClose();
            isFBLoading = false;
            fb_interstitialAd = null;
            __loadFBInterstitialAd_();
         } else {
            fb_interstitialAd.show();
         }

      } else {
         mOnAdsListnerfb.onClose();

      }
   }


   /**
    * On error the ad object is dropped and no retry is made; the next load or show call requests
    * again.
    */
   private void __loadNativeFb_() {
      if (nativeAd == null && !isNativeFBLoading) {

         isNativeFBLoading = true;
         nativeAd = new NativeAd(AppManager.getmContext(), AppManager.getString("fn"));

         NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public final void onMediaDownloaded(Ad ad) {

            }

            @Override
            public final void onError(Ad ad, AdError adError) {

               isNativeFBLoading = false;
               nativeAd = null;
               adError.getErrorMessage();
            }

            @Override
            public final void onAdLoaded(Ad ad) {
               isNativeFBLoading = false;

            }

            @Override
            public final void onAdClicked(Ad ad) {
            }

            @Override
            public final void onLoggingImpression(Ad ad) {

            }

         };
         nativeAd.loadAd(
                 nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

      }
   }


   public void __loadFBInterstitialAd() {
      this.__loadFBInterstitialAd_();
   }

   public void __showFBInterstitialAd(final Activity activity, final OnAdsListner listner) {
      this.__showFBInterstitialAd_(activity, listner);
   }


   public void __loadNativeFb() {

      this.__loadNativeFb_();

   }


   public void __showNativeFb(ViewGroup adFrameLayout) {
      this.__showNativeFb_(adFrameLayout);
   }

   /**
    * With nothing ready, only a load is started. The ad layout is wrapped in a NativeAdLayout
    * holder and placed in parentView, then its views are looked up through parentView, so every id
    * must exist in ad_unified_fb or ad_unified_facebookholder.
    */
   public void __showNativeFb_(final ViewGroup parentView) {

      if (nativeAd != null && !isNativeFBLoading) {

         // Unregister last ad
         nativeAd.unregisterView();
         LayoutInflater inflater =
                 (LayoutInflater) parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unified_fb, null);
         NativeAdLayout adHolder = (NativeAdLayout) inflater.inflate(R.layout.ad_unified_facebookholder, null);

         adHolder.removeAllViews();
         adHolder.addView(adView);

         parentView.removeAllViews();
         parentView.addView(adHolder);

         LinearLayout adChoicesContainer = parentView.findViewById(R.id.ad_choices_container);
         // The AdChoices view is tied to the holder layout and inserted first in its container.
         AdOptionsView adOptionsView = new AdOptionsView(AppManager.getmContext(), nativeAd, adHolder);
         adChoicesContainer.removeAllViews();
         adChoicesContainer.addView(adOptionsView, 0);

         MediaView nativeAdIcon = parentView.findViewById(R.id.native_ad_icon);
         TextView nativeAdTitle = parentView.findViewById(R.id.native_ad_title);
         MediaView nativeAdMedia = parentView.findViewById(R.id.native_ad_media);
         TextView nativeAdSocialContext = parentView.findViewById(R.id.native_ad_social_context);
         TextView nativeAdBody = parentView.findViewById(R.id.native_ad_body);
         TextView sponsoredLabel = parentView.findViewById(R.id.native_ad_sponsored_label);
         Button nativeAdCallToAction = parentView.findViewById(R.id.native_ad_call_to_action);

         // Set the Text.
         nativeAdTitle.setText(nativeAd.getAdvertiserName());
         nativeAdBody.setText(nativeAd.getAdBodyText());
         nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
         nativeAdCallToAction.setVisibility(
                 nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
         nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
         sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

         // Create a list of clickable views
         List<View> clickableViews = new ArrayList<>();
         clickableViews.add(nativeAdTitle);
         clickableViews.add(nativeAdCallToAction);

         // Register the Title and CTA button to listen for clicks.
         nativeAd.registerViewForInteraction(
                 parentView, nativeAdMedia, nativeAdIcon, clickableViews);
         // Cleared after registration so the next load can start; the views stay registered to the
         // ad object already shown.
         nativeAd = null;
         __loadNativeFb();

      } else {
         __loadNativeFb();
      }
   }

   public void __loadBannerFb(ViewGroup adFrameLayout) {

      this.__loadBannerFb_(adFrameLayout);
   }

   public void __loadBannerFb_(ViewGroup adFrameLayout) {

      // Each call replaces the container's contents, with no listener or fallback unit. An earlier
      // banner is destroyed first, so its resources are released.
      __destroyBanners(adFrameLayout);
      adFrameLayout.removeAllViews();
      com.facebook.ads.AdView adViewfb = new com.facebook.ads.AdView(AppManager.getmContext(), AppManager.getString("fb"), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
      adFrameLayout.addView(adViewfb);
      adViewfb.loadAd();

   }

   /** Destroys the banners of either SDK in a container, before the container is emptied. */
   void __destroyBanners(ViewGroup adFrameLayout) {
      // Destroying a banner does not remove it, so indexing up to getChildCount stays valid;
      // children of other types are skipped.
      for (int i = 0; i < adFrameLayout.getChildCount(); i++) {
         View banner = adFrameLayout.getChildAt(i);
         if (banner instanceof com.facebook.ads.AdView) ((com.facebook.ads.AdView) banner).destroy();
         if (banner instanceof AdManagerAdView) ((AdManagerAdView) banner).destroy();
      }
   }


}
