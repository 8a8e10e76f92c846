package com.google.ads.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdsActivity;

/** AppManager as the application, as an app names it; the library's static state starts anew. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppManager.class)
public abstract class AdsTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetStatics() {
        AdsManager.mInstance = null;
        AdmobAdManager.CLICK_COUNT = 0;
        AdmobAdManager.ON_BACK_CLICK_COUNT = 0;
        AdmobAdManager.CURRENT_SHOW_NUMBER = -1;
        AdmobAdManager.isAdmobNtvLasttime = false;
        AdmobAdManager.isAdmobBannerLasttime = false;
        AdmobAdManager.isMoreads = false;
        AdmobAdManager.isBeSafe = false;
        AdsActivity.active = false;
        AppOpen.isShowing = false;
    }

    /** ProcessLifecycleOwner outlives a test: an earlier app's AppOpen would get this one's ON_START. */
    @After
    public void removeAppOpenObserver() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AppManager.appOpenManager);
    }

    /** Runs the main looper, where the ad stand-ins answer, until done (5 s at most). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back end's answer as a file URL. */
    String serve(String json) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), json);
        return file.toURI().toString();
    }

    /** An app's splash: it calls ADSinit in onCreate and records each listener call. */
    public static class Splash extends Ad_inti {
        static String url;
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ADSinit(this, 2, url, new getDataListner() {
                public void onSuccess() {
                    calls.add("onSuccess");
                }

                public void onUpdate(String str) {
                    calls.add("onUpdate " + str);
                }

                public void onRedirect(String str) {
                    calls.add("onRedirect " + str);
                }

                public void onReload(String str) {
                    calls.add("onReload");
                }

                public void onNotSafe() {
                    calls.add("onNotSafe");
                }

                public void onGetExtradata(JSONObject extraData) {
                    calls.add("extra " + extraData.optString("k"));
                }
            });
        }
    }
}
