/*
 * Application subclass that opens the "pref" shared preferences and exposes static getters and
 * setters over them. Each setter commits synchronously. On creation it gives non-main processes
 * their own WebView data directory, empties the app-open unit keys o1 and o2, builds the AppOpen
 * manager and initializes Audience Network. The static accessors need onCreate to have run first,
 * since preferences and prefEditor are null until then.
 */
package com.google.ads.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;

import java.util.Random;

@Keep
public class AppManager extends MultiDexApplication {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor prefEditor;
    private static AppManager mInstance;
    private static Context mContext;
    public static Boolean isDebug = false;
    public static AppOpen appOpenManager;

    public static synchronized AppManager getInstance() {
        return mInstance;
    }

    public static Context getmContext() {
        return mContext;
    }

    public static String getString(String key) {
        // Missing keys come back as "", and whitespace is trimmed, which is why callers test
        // length rather than null.
        return preferences.getString(key, "").trim();
    }

    public static void setString(String key, String value) {
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        prefEditor.putInt(key, value);
        prefEditor.commit();
    }

    public static boolean getBoolean(String key) {
        // Unset keys read as true.
        return preferences.getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        prefEditor.putBoolean(key, value);
        prefEditor.commit();
    }

    private static int generateRandomNumber(int firstNumber, int lastNumber) {
        // Bounds are inclusive: 5 and 7 give a range of 3, so nextInt returns 0 to 2 and the
        // result is 5 to 7.
        int range = lastNumber - firstNumber + 1;
        Random rand = new Random();
        return rand.nextInt(range) + firstNumber;
    }

    public static String getPtn(int index) {
        // Throws StringIndexOutOfBoundsException when index is past the stored pattern, including
        // when no pattern is stored.
        return preferences.getString("ptn", "").charAt(index) + "";
    }

    public static void setPtn(String str) {
        prefEditor.putString("ptn", str);
        prefEditor.commit();
    }

    public void setIsDebug(Boolean isdebug) {
        isDebug = isdebug;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mContext = getApplicationContext();
        preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefEditor = preferences.edit();
        prefEditor.commit();
        // From API 28, processes sharing a WebView data directory fail, so any process other than
        // the main one gets a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = MultiDexApplication.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // App-open units therefore start empty on each launch until something stores them again.
        setString("o1", "");
        setString("o2", "");
        appOpenManager = new AppOpen(this);
        AudienceNetworkAds.initialize(this);
    }

    public void doSomething() {
        // Running onCreate again registers another AppOpen observer and empties o1 and o2 once
        // more.
        onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
