/*
 * Injector type for MainActivity, with a factory that DaggerAppComponent implements to build one
 * per activity.
 */
package app.di;

import com.pridera.recovery.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainSubcomponent extends AndroidInjector<MainActivity> {

    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
