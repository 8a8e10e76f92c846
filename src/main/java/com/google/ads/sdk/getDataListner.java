/*
 * Callbacks for several outcomes, some carrying a string or a JSON object; @Keep preserves them
 * through code shrinking.
 */
package com.google.ads.sdk;

import androidx.annotation.Keep;

import org.json.JSONObject;

@Keep
public interface getDataListner {
    void onSuccess();

    void onUpdate(String str);

    void onRedirect(String str);

    void onReload(String str);

    void onNotSafe();

    void onGetExtradata(JSONObject extraData);
}
