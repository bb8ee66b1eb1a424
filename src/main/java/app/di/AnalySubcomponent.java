/*
 * Injector type for AnalyActivity, with a factory that DaggerAppComponent implements to build one
 * per activity.
 */
package app.di;

import com.pridera.recovery.ui.analy.AnalyActivity;

import dagger.android.AndroidInjector;

public interface AnalySubcomponent extends AndroidInjector<AnalyActivity> {

    interface Builder extends AndroidInjector.Factory<AnalyActivity> {
    }
}
