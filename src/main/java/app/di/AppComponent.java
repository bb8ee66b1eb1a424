/*
 * Root injector contract: a builder creates it, and inject fills MainApplication's fields.
 */
package app.di;

import com.pridera.recovery.ui.MainApplication;

public interface AppComponent {

    void inject(MainApplication app);

    interface Builder {
        AppComponent build();
    }
}
