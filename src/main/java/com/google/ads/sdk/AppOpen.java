/*
 * Shows an app-open ad each time the process returns to the foreground, and loads one when none is
 * held. Activity lifecycle callbacks keep currentActivity pointing at the latest started or
 * resumed activity, and onStart shows the ad on it. loadAd tries the o1 unit, retries once with o2
 * on failure, and after the second failure marks AdsActivity inactive and calls the holder
 * activity's onSuccess listener. A successful load calls onStart again when the show holder's
 * activity is alive and AdsActivity.active is true.
 */
package com.google.ads.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;
import java.util.Objects;

import ads.AdsActivity;
import ads.AppOpenCallback;
import ads.AppOpenHolder;
import ads.InterstitialHolder;

public class AppOpen implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * When true, onStart loads instead of showing.
     */
    public static boolean isShowing = false;
    public final AppManager appManager;
    public InterstitialHolder activityHolder;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public AppOpenHolder showHolder;
    public Activity currentActivity;


    public AppOpen(AppManager appManager) {
        this.appManager = appManager;
        this.appManager.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // With no ad held, or one already on screen, a fresh load starts from the first unit.
        if (!isShowing && appOpenAd != null) {
            AppOpenCallback appOpenCallback = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(appOpenCallback);
            // currentActivity is null after that activity is destroyed and before another one
            // starts.
            appOpenAd.show(this.currentActivity);
        } else {
            loadAd("F");
        }
    }


    public final void loadAd(String adType) {
        // A new callback for each load captures adType, so the failure path knows which unit
        // failed.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                long loadTime = (new Date()).getTime();
                try {
                    // A null showHolder throws here and the empty catch drops it, so the ad stays
                    // stored for the next onStart.
                    if (!showHolder.activity.isDestroyed() && AdsActivity.active)
                        AppManager.appOpenManager.onStart();
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                try {
                    // Retry once with the second ad unit before giving up
                    if (adType.equals("F")) loadAd("S");
                    else {
                        // Reached only after the second unit fails, so control goes back to the
                        // waiting activity's listener instead of waiting for an ad.
                        if (!activityHolder.activity.isDestroyed()) {
                            AdsActivity.active = false;
                            activityHolder.activity.mGetDataListner.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    if (!activityHolder.activity.isDestroyed()) {
                        AdsActivity.active = false;
                        activityHolder.activity.mGetDataListner.onSuccess();
                    }
                }
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        // "F" selects o1 and any other type selects o2; an empty stored id still passes
        // requireNonNull.
        AppOpenAd.load(appManager, Objects.requireNonNull((adType.equals("F")) ? AppManager.getString("o1") : AppManager.getString("o2")),
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updated on both start and resume, so the ad is shown on whichever activity reached the
        // foreground last.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed, not another one.
        if (this.currentActivity == activity) this.currentActivity = null;
    }
}
