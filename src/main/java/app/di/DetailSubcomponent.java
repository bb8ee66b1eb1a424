/*
 * Injector type for DetailActivity, with a factory that DaggerAppComponent implements to build one
 * per activity.
 */
package app.di;

import com.pridera.recovery.ui.detail.DetailActivity;

import dagger.android.AndroidInjector;

public interface DetailSubcomponent extends AndroidInjector<DetailActivity> {

    interface Builder extends AndroidInjector.Factory<DetailActivity> {
    }
}
