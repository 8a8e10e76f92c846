/*
 * Callback ad calls invoke when an ad closes or is skipped.
 */
package com.google.ads.sdk;

import androidx.annotation.Keep;

@Keep
public interface OnAdsListner {
    void onClose();
}
