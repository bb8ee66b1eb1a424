package com.pridera.recovery.ui.analy;

import android.content.SharedPreferences;

/**
 * Keeps no state; writes the injected preferences and presenter into the activity's public fields.
 */
public final class AnalyActivityInjector {

    public static void injectPreferences(AnalyActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
    }

    public static void injectPresenter(AnalyActivity activity, AnalyPresenter presenter) {
        activity.presenter = presenter;
    }
}
