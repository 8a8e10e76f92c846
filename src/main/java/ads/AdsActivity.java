package ads;

import android.app.Activity;

import com.google.ads.sdk.AdmobAdManager;
import com.google.ads.sdk.AdsManager;
import com.google.ads.sdk.AppManager;
import com.google.ads.sdk.getDataListner;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * The base of an app's splash (through Ad_inti): reads the ad settings from the app's back end,
 * stores them, preloads the ads and tells the listener how the app goes on.
 */
public class AdsActivity extends Activity {
    // True while a splash waits for its app-open ad; AppOpen clears it before onSuccess.
    public static boolean active = false;
    public getDataListner mGetDataListner;

    public void baseADSinit(final Activity context, final int id, final String url, getDataListner listener) {
        mGetDataListner = listener;
        // Read on a worker thread; the answer is handled on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))) {
                        for (String line; (line = reader.readLine()) != null; ) {
                            body.append(line).append('\n');
                        }
                    }
                    final JSONObject data = new JSONObject(body.toString());
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            __onData(context, id, data);
                        }
                    });
                } catch (final Exception e) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mGetDataListner.onReload(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void __onData(Activity context, int id, JSONObject data) {
        JSONObject ads = data.optJSONObject("ads");
        if (ads != null) {
            for (Iterator<String> keys = ads.keys(); keys.hasNext(); ) {
                String key = keys.next();
                AppManager.setString(key, ads.optString(key));
            }
        }
        // A missing field leaves its value as it is.
        if (data.has("ptn")) {
            AdmobAdManager.PTN = data.optString("ptn");
            AppManager.setPtn(AdmobAdManager.PTN);
        }
        AdmobAdManager.ADS_COUNT = data.optInt("count", AdmobAdManager.ADS_COUNT);
        AdmobAdManager.ADS_BACK_COUNT = data.optInt("back_count", AdmobAdManager.ADS_BACK_COUNT);
        AdmobAdManager.isMoreads = data.optBoolean("more_ads", AdmobAdManager.isMoreads);
        AdmobAdManager.isBeSafe = data.optBoolean("be_safe", AdmobAdManager.isBeSafe);

        AdsManager manager = AdsManager.getInstance();
        manager.__loadInterstitialAd();
        manager.__loadInterstitialBackAd_();
        manager.__loadNativeAdsAdmob();
        manager.__loadFBInterstitialAd();
        manager.__loadNativeFb();
        manager.__loadApplovinInterstitialAd();

        JSONObject extra = data.optJSONObject("extra");
        if (extra != null) {
            mGetDataListner.onGetExtradata(extra);
        }
        String redirect = data.optString("redirect");
        if (redirect.length() > 0) {
            mGetDataListner.onRedirect(redirect);
        } else if (data.optInt("version", id) > id) {
            mGetDataListner.onUpdate(data.optString("update"));
        } else if (AdmobAdManager.isBeSafe) {
            mGetDataListner.onNotSafe();
        } else if (AppManager.getString("o1").length() > 0 || AppManager.getString("o2").length() > 0) {
            // The splash waits for its app-open ad; AppOpenCallback or AppOpen's failure path
            // then calls onSuccess.
            active = true;
            AppManager.appOpenManager.activityHolder = new InterstitialHolder(this);
            AppManager.appOpenManager.showHolder = new AppOpenHolder(context);
            AppManager.appOpenManager.loadAd("F");
        } else {
            mGetDataListner.onSuccess();
        }
    }
}
