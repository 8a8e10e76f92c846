package ads;

import android.app.Activity;

/**
 * Holds the activity that AppOpen checks, through isDestroyed, before it shows an ad.
 */
public class AppOpenHolder {
    public final Activity activity;

    public AppOpenHolder(Activity activity) {
        this.activity = activity;
    }
}
