/*
 * Exposes a public entry point that passes its activity, id, url and listener unchanged to the
 * inherited baseADSinit.
 */
package com.google.ads.sdk;

import android.app.Activity;

import androidx.annotation.Keep;

import ads.AdsActivity;

@Keep
public class Ad_inti extends AdsActivity {

    public void ADSinit(Activity context, int id, String url, final getDataListner mgetDataListner) {
        baseADSinit(context, id, url, mgetDataListner);
    }

}
