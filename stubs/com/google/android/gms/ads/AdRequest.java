/*
 * Stand-in for the ad request of Google's Mobile Ads SDK, which no registry here serves. It carries
 * nothing; the stand-in AdView takes it and shows no ad.
 */
package com.google.android.gms.ads;

/**
 * Built by plain constructor here; the SDK uses AdRequest.Builder.
 */
public class AdRequest {
}
