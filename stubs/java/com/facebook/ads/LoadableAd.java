package com.facebook.ads;

import standin.MainThread;

/**
 * Stand-in base of the interstitial and native ads of stubs/ (not an Audience Network class): a
 * load answers on the main looper, an error for an empty placement id, else loaded.
 */
public abstract class LoadableAd<L extends AdListener> implements Ad {
    private final String placementId;
    protected L listener;
    private boolean loaded;

    protected LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        MainThread.load(placementId, error -> listener.onError(this, new AdError(error)), () -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public class LoadConfig {
        public LoadConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
