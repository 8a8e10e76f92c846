package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.ads.sdk.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Runs the example app on Robolectric, the Android host here: AppManager is its Application, as
 * its manifest would name it. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppManager.class)
public class ExampleApp {

    @Test
    public void run() throws InterruptedException {
        // Android creates the providers of an app's merged manifest; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        runMainLooperUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next != null) {
            AdsScreenActivity screen = Robolectric.buildActivity(AdsScreenActivity.class, next).setup().get();
            runMainLooperUntil(() -> screen.done);
        }
    }

    /** Robolectric runs the main looper only when told to: run it until done, 10 s at most. */
    private static void runMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
