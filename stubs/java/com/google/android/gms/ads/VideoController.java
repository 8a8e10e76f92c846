package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' VideoController (stubs/): the stand-in ads have no video. */
public class VideoController {
}
