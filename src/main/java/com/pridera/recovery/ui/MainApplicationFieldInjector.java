package com.pridera.recovery.ui;

import dagger.android.DispatchingAndroidInjector;

/**
 * Keeps no state; writes the activity injector straight into the application's field.
 */
public final class MainApplicationFieldInjector {

    public static void injectAndroidInjector(MainApplication app, DispatchingAndroidInjector<Object> androidInjector) {
        app.androidInjector = androidInjector;
    }
}
