package standin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in helper shared by the ad SDK stand-ins of stubs/: the real SDKs answer on the main
 * thread, so every answer is posted to the main looper. A callback of the app that throws is
 * logged and dropped, so the host's main loop goes on.
 */
public final class MainThread {
    private static final String TAG = "AdStandIn";

    private MainThread() {
    }

    public static void post(final Runnable answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                answer.run();
            } catch (RuntimeException e) {
                Log.w(TAG, "app callback threw", e);
            }
        });
    }

    /** A load's answer: failed, with the cause, for an empty unit id; else filled. */
    public static void load(final String unitId, final Consumer<String> failed, final Runnable filled) {
        post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept("No fill: the ad unit id is empty");
            } else {
                filled.run();
            }
        });
    }
}
