/*
 * Runs the application's doSomething setup by hand, then round-trips values through AppManager's
 * static settings.
 */
package com.google.ads.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AdsTestBase {

    @Test
    public void onCreateClearsAppOpenUnitsAndSettingsRoundTrip() {
        AppManager.setString("o1", "open-1");
        AppManager.setString("o2", "open-2");
        // Kept so its process observer can be removed once doSomething replaces it.
        AppOpen replaced = AppManager.appOpenManager;
        ((AppManager) RuntimeEnvironment.getApplication()).doSomething();
        // The replaced AppOpen still observes the process; @After removes only the new one.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(replaced);
        // The setup empties both app-open units that were set just before it.
        assertEquals("", AppManager.getString("o1"));
        assertEquals("", AppManager.getString("o2"));
        assertNotNull(AppManager.appOpenManager);
        // getInstance returns the running application.
        assertSame(RuntimeEnvironment.getApplication(), AppManager.getInstance());

        AppManager.setString("k", " v ");
        AppManager.setInt("n", 7);
        AppManager.setBoolean("b", false);
        AppManager.setPtn("AFT");
        // Strings come back trimmed: " v " reads as "v".
        assertEquals("v", AppManager.getString("k"));
        assertEquals(7, AppManager.getInt("n"));
        assertEquals(false, AppManager.getBoolean("b"));
        // A key that was never set reads true.
        assertTrue(AppManager.getBoolean("missing"));
        // getPtn(1) is the second letter of "AFT".
        assertEquals("F", AppManager.getPtn(1));
    }
}
