/*
 * Fetches the AnalyView through ActivityModule.provideAnalyView, which returns the activity
 * itself, and throws a NullPointerException with the given message if that result is null.
 */
package app.di;

import com.pridera.recovery.ui.analy.AnalyActivity;
import com.pridera.recovery.ui.analy.AnalyView;

import dagger.internal.Preconditions;

public final class AnalyViewFactory {
    @SuppressWarnings("all")
    public static AnalyView proxyProvideAnalyView(ActivityModule instance, AnalyActivity activity) {
        return Preconditions.checkNotNull(instance.provideAnalyView(activity),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
