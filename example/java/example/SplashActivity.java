/*
 * Starts Ad_inti's ad setup with this app's version code and a back-end url, then reacts to the
 * single outcome the listener gets. onSuccess opens AdsScreenActivity; every other outcome prints
 * and finishes the splash.
 */
package example;

import android.content.Intent;
import android.os.Bundle;

import com.google.ads.sdk.Ad_inti;
import com.google.ads.sdk.getDataListner;

import org.json.JSONObject;

/** The example app's splash: it reads the ad settings, prints each listener call, then goes on. */
public class SplashActivity extends Ad_inti {
    /**
     * Compared with the answer's "version": a greater number there, such as 2, gives onUpdate.
     */
    public static final int VERSION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back end's url is a setting: -Dbackend.url=…
        ADSinit(this, VERSION_CODE, System.getProperty("backend.url"), new getDataListner() {
            @Override
            public void onSuccess() {
                System.out.println("splash: onSuccess");
                startActivity(new Intent(SplashActivity.this, AdsScreenActivity.class));
                finish();
            }

            @Override
            public void onUpdate(String str) {
                System.out.println("splash: onUpdate " + str);
                finish();
            }

            @Override
            public void onRedirect(String str) {
                System.out.println("splash: onRedirect " + str);
                finish();
            }

            @Override
            public void onReload(String str) {
                System.out.println("splash: onReload " + str);
                finish();
            }

            @Override
            public void onNotSafe() {
                System.out.println("splash: onNotSafe");
                finish();
            }

            @Override
            public void onGetExtradata(JSONObject extraData) {
                // No finish here: extra data comes before the outcome call, which still follows.
                System.out.println("splash: onGetExtradata " + extraData);
            }
        });
    }
}
