/*
 * Preloads interstitials for chosen units and a pattern, then counts the listener's onClose calls.
 * A call with no ad to show closes at once; one that shows closes only when the looper runs and
 * the ad is dismissed. The tests check the show count, the pattern letter's network, the
 * back-press slot and the gating of the extra call.
 */
package com.google.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class InterstitialTest extends AdsTestBase {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private int closes = 0;
    private final OnAdsListner listener = () -> closes++;

    /** The given ad units (the others empty) and pattern, with every interstitial preloaded. */
    private AdsManager preload(String ptn, Map<String, String> units) throws InterruptedException {
        // Every slot key is reset, so units from an earlier test or loop pass don't carry over.
        for (String key : new String[]{"i1", "i2", "i1_back", "i2_back", "fi", "ti"}) {
            AppManager.setString(key, units.getOrDefault(key, ""));
        }
        AdmobAdManager.PTN = ptn;
        AdsManager manager = AdsManager.getInstance();
        manager.__loadInterstitialAd();
        manager.__loadInterstitialBackAd_();
        manager.__loadFBInterstitialAd();
        manager.__loadApplovinInterstitialAd();
        idle();
        return manager;
    }

    @Test
    public void everyCountthCallShowsAnAdAndReplacesIt() throws Exception {
        // With a count of 3 the first two calls close at once and the third shows an ad.
        AdmobAdManager.ADS_COUNT = 3;
        AdsManager manager = preload("A", Map.of("i1", "i-one"));
        manager.showInterstitialAd(activity, listener);
        manager.showInterstitialAd(activity, listener);
        assertEquals(2, closes);
        manager.showInterstitialAd(activity, listener);
        assertEquals("the ad shows, onClose comes when it is dismissed", 2, closes);
        idle();
        assertEquals(3, closes);
        // A new ad has been loaded in place of the shown one.
        assertNotNull(manager.mInterstitialAd);
    }

    @Test
    public void patternLetterPicksTheNetwork() throws Exception {
        // A count of 1 makes every call show an ad.
        AdmobAdManager.ADS_COUNT = 1;
        // With only that network's unit set, an ad shows (onClose is not at once) only when the
        // letter reaches that network. "A" falls back from an empty i1 to i2.
        Map<String, Map<String, String>> networks = Map.of("A", Map.of("i2", "i-two"),
                "F", Map.of("fi", "fb-inter"), "T", Map.of("ti", "max-inter"));
        for (Map.Entry<String, Map<String, String>> network : networks.entrySet()) {
            // Statics such as CLICK_COUNT carry across passes, so each network starts from
            // scratch.
            resetStatics();
            closes = 0;
            AdsManager manager = preload(network.getKey(), network.getValue());
            manager.showInterstitialAd(activity, listener);
            manager.showInterstitialOnSplash(activity, listener);
            assertEquals(network.getKey(), 0, closes);
            idle();
            assertEquals(network.getKey(), 2, closes);
        }
    }

    @Test
    public void backPressUsesItsOwnCountAndTheBackSlot() throws Exception {
        // With a back count of 2 the first back press closes at once and the second shows the
        // i1_back ad, though the pattern is "T".
        AdmobAdManager.ADS_BACK_COUNT = 2;
        AdsManager manager = preload("T", Map.of("i1_back", "back-one"));
        manager.showOnbackPressAdExtra(activity, listener);
        assertEquals(1, closes);
        manager.showOnbackPressAdExtra(activity, listener);
        assertEquals(1, closes);
        idle();
        assertEquals(2, closes);
        // Back presses leave the main count untouched.
        assertEquals(0, AdmobAdManager.CLICK_COUNT);
    }

    @Test
    public void extraAdNeedsMoreAdsAndNotBeSafe() throws Exception {
        AdsManager manager = preload("A", Map.of("i1", "i-one"));
        // more_ads is off, so this call closes at once; the next one also closes at once because
        // be_safe is on.
        manager.showInterstitialAdExtra(activity, listener);
        AdmobAdManager.isMoreads = true;
        AdmobAdManager.isBeSafe = true;
        manager.showInterstitialAdExtra(activity, listener);
        assertEquals(2, closes);
        AdmobAdManager.isBeSafe = false;
        manager.showInterstitialAdExtra(activity, listener);
        assertEquals(2, closes);
        idle();
        assertEquals(3, closes);
    }
}
