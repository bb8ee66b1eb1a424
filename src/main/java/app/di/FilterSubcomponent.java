/*
 * Injector type for FilterActivity, with a factory that DaggerAppComponent implements to build one
 * per activity.
 */
package app.di;

import com.pridera.recovery.ui.filter.FilterActivity;

import dagger.android.AndroidInjector;

public interface FilterSubcomponent extends AndroidInjector<FilterActivity> {

    interface Builder extends AndroidInjector.Factory<FilterActivity> {
    }

}
