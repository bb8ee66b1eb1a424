/*
 * Stand-in for the ad banner of Google's Mobile Ads SDK, which no registry here serves. It is a
 * plain empty view that layouts can inflate; loadAd shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the SDK banner, which fetches and shows ads, this stub's loadAd ignores its request and
 * does nothing.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
