package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.ads.sdk.AppOpen;

/**
 * Made by AppOpen.onStart for each app-open ad it shows. Once the ad is gone, a splash that waits
 * for it goes on with onSuccess.
 */
public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpen appOpen;

    public AppOpenCallback(AppOpen appOpen) {
        this.appOpen = appOpen;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpen.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        __closed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        __closed();
    }

    private void __closed() {
        // The shown ad is dropped; the next process start loads a new one.
        appOpen.appOpenAd = null;
        AppOpen.isShowing = false;
        // Cleared before the call, so the listener gets onSuccess once.
        if (AdsActivity.active) {
            AdsActivity.active = false;
            appOpen.activityHolder.activity.mGetDataListner.onSuccess();
        }
    }
}
