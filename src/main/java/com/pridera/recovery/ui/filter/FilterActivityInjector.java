package com.pridera.recovery.ui.filter;

import android.content.SharedPreferences;

/**
 * Keeps no state; writes preferences directly into the activity's public field, which onCreate
 * reads.
 */
public final class FilterActivityInjector {

    // Sets the injected preferences on the activity.
    public static void injectPreferences(FilterActivity activity, SharedPreferences preferences) {
        activity.preferences = preferences;
    }
}
