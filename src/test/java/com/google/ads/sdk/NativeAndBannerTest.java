/*
 * Sets native and banner unit ids and lets the ads load on the main looper. It then checks what
 * each show call puts into one shared container: which network's text appears and which views are
 * hidden.
 */
package com.google.ads.sdk;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NativeAndBannerTest extends AdsTestBase {
    private final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    private final AdsManager manager = AdsManager.getInstance();

    /**
     * Empties all six unit keys, then sets each key and id pair given: units("n1", "n-one") leaves
     * only n1 set.
     */
    private void units(String... keysAndIds) {
        for (String key : new String[]{"n1", "n2", "fn", "fb", "b1", "b2"}) {
            AppManager.setString(key, "");
        }
        for (int i = 0; i < keysAndIds.length; i += 2) {
            AppManager.setString(keysAndIds[i], keysAndIds[i + 1]);
        }
    }

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    @Test
    public void nativeAdsFillTheLayoutAndAlternateNetworks() throws Exception {
        units("n1", "n-one");
        manager.__loadNativeAdsAdmob();
        idle();
        manager.showNativeAds(container, R.layout.ad_unified_admob);
        assertEquals("n-one", text(R.id.ad_headline));
        // The price view stays hidden but keeps its space, while the icon is removed from the
        // layout.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.ad_app_icon).getVisibility());

        units("n1", "n-one", "fn", "fb-native");
        manager.__loadNativeFb();
        idle();
        // With both native networks loaded, successive shows alternate: AdMob first, then Audience
        // Network.
        manager.showNativeAds(container, R.layout.ad_unified_admob);
        assertEquals("n-one", text(R.id.ad_headline));
        manager.showNativeAds(container, R.layout.ad_unified_admob);
        assertEquals("fb-native", text(R.id.native_ad_title));

        units("fb", "fb-banner");
        // With only fb set, the small native falls back to an Audience Network banner that loads
        // on the looper.
        manager.showNativeSmall(container, R.layout.ad_unified_admob);
        idle();
        assertEquals("fb-banner", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerFallsBackHidesOrUsesAudienceNetwork() {
        // An empty b1 falls back to b2.
        units("b2", "b-two");
        manager.loadBanner(RuntimeEnvironment.getApplication(), container);
        idle();
        assertEquals("b-two", ((TextView) container.getChildAt(0)).getText().toString());

        units("fb", "fb-banner");
        manager.loadBanner(RuntimeEnvironment.getApplication(), container);
        idle();
        assertEquals("fb-banner", ((TextView) container.getChildAt(0)).getText().toString());

        units();
        // With no unit set, the container is hidden at once, without a looper run.
        manager.loadBanner(RuntimeEnvironment.getApplication(), container);
        assertEquals(View.GONE, container.getVisibility());
    }
}
