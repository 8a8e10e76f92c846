/*
 * Runs Splash through ADSinit against back-end answers that serve writes to files. It then checks
 * the listener calls Splash records, the settings stored in AppManager and AdmobAdManager, and the
 * app-open ad that the wait path loads and shows.
 */
package com.google.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

public class AdsInitTest extends AdsTestBase {
    /**
     * Left open so tests can append fields before the closing brace. o1 is empty and o2 set, which
     * takes the app-open wait path. Version 2 equals Splash's own code, so no update is asked for.
     */
    private static final String ADS = "{\"ads\": {\"i1\": \"i-one\", \"n1\": \"n-one\", \"o1\": \"\", \"o2\": \"open-2\"},"
            + " \"ptn\": \"FT\", \"count\": 4, \"back_count\": 5, \"more_ads\": true, \"version\": 2,"
            + " \"extra\": {\"k\": \"x\"}";

    /**
     * Waits until an outcome call is recorded; "extra" entries don't start with "on", so they
     * don't end the wait.
     */
    private ActivityController<Splash> start(String url) throws Exception {
        Splash.url = url;
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        idleUntil(() -> splash.get().calls.stream().anyMatch(c -> c.startsWith("on")));
        return splash;
    }

    private List<String> calls(String json) throws Exception {
        return start(serve(json)).get().calls;
    }

    @Test
    public void storesSettingsShowsAppOpenAdThenSucceeds() throws Exception {
        ActivityController<Splash> splash = start(serve(ADS + "}"));
        assertEquals(List.of("extra x", "onSuccess"), splash.get().calls);
        assertEquals("i-one", AppManager.getString("i1"));
        assertEquals("FT", AdmobAdManager.PTN);
        // getPtn(1) reads the pattern's second letter: "T" of "FT".
        assertEquals("T", AppManager.getPtn(1));
        assertEquals(4, AdmobAdManager.ADS_COUNT);
        assertEquals(5, AdmobAdManager.ADS_BACK_COUNT);
        assertTrue(AdmobAdManager.isMoreads);
        // The app-open ad of o2 was shown and closed, and the interstitial of i1 preloaded.
        assertNull(AppManager.appOpenManager.appOpenAd);
        assertNotNull(AdsManager.getInstance().mInterstitialAd);
        // More looper work adds no call, so onSuccess came once.
        idle();
        assertEquals(2, splash.get().calls.size());
    }

    @Test
    public void appOpenAdShowsWhenAnEarlierScreenClosesDuringTheWait() throws Exception {
        ActivityController<Activity> earlier = Robolectric.buildActivity(Activity.class).setup();
        Splash.url = serve(ADS + "}");
        // Without visible() the main looper stays idle, so the ad loads after the earlier screen goes.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).create().start().resume();
        earlier.pause().stop().destroy();
        idleUntil(() -> splash.get().calls.contains("onSuccess"));
        assertEquals(List.of("extra x", "onSuccess"), splash.get().calls);
    }

    @Test
    public void otherAnswersTellTheSplashHowToGoOn() throws Exception {
        assertEquals(List.of("onReload"), calls("{not json"));
        // A file that does not exist fails the read the same way bad JSON fails the parse.
        assertEquals(List.of("onReload"), start(folder.getRoot().toURI() + "missing.json").get().calls);
        // A non-empty redirect is checked first, before version, be_safe and the app-open units.
        assertEquals(List.of("extra x", "onRedirect r"), calls(ADS + ", \"redirect\": \"r\"}"));
        // Version 3 is above Splash's 2, so onUpdate gets the "update" field.
        assertEquals(List.of("extra x", "onUpdate u"), calls(ADS + ", \"version\": 3, \"update\": \"u\"}"));
        // There is no "extra" object, so only the outcome is recorded.
        assertEquals(List.of("onNotSafe"), calls("{\"be_safe\": true}"));
        // Neither o1 nor o2 set: no app-open ad to wait for.
        assertEquals(List.of("onSuccess"), calls("{\"be_safe\": false, \"ads\": {\"o2\": \"\"}}"));
    }

    /** The app comes back to the foreground: ProcessLifecycleOwner's ON_STOP, then ON_START. */
    private void backgroundAndBack(ActivityController<Splash> splash) {
        // idleFor one second lets ProcessLifecycleOwner send its delayed ON_STOP before the
        // activity restarts.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.restart().resume();
        idle();
    }

    @Test
    public void storedAppOpenAdShowsAtTheNextProcessStart() throws Exception {
        // Android creates the providers of an app's merged manifest; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Splash> splash = start(serve(ADS + "}"));
        backgroundAndBack(splash);
        // After the first return an app-open ad is stored; the second return shows it, and its
        // close drops it again.
        assertNotNull(AppManager.appOpenManager.appOpenAd);
        backgroundAndBack(splash);
        assertNull(AppManager.appOpenManager.appOpenAd);
        // The later show gives no second onSuccess, since active was cleared at the first close.
        assertEquals(List.of("extra x", "onSuccess"), splash.get().calls);
    }
}
