package com.pridera.recovery.ui;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public static final AdRequestFactory instance = new AdRequestFactory();

    public AdRequest createAdRequest() {
        return new AdRequest();
    }
}
