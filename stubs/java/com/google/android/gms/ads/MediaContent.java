package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' MediaContent (stubs/): an ad's media, with no video. */
public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
