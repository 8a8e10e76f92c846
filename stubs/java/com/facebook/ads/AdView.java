package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

import standin.MainThread;

/** Stand-in for Audience Network's AdView (stubs/): once loaded it shows its placement id. */
public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        // The real banner has a listener; the library sets none, so a failure is only dropped.
        MainThread.load(placementId, error -> {
        }, () -> setText(placementId));
    }

    /** The stand-in holds nothing beyond the view, so there is nothing to release. */
    public void destroy() {
    }
}
