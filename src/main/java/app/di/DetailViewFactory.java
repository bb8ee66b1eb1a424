/*
 * Gets the DetailView through ActivityModule.provideDetailView, which returns the activity itself,
 * and throws a NullPointerException with the given message on a null result.
 */
package app.di;

import com.pridera.recovery.ui.detail.DetailActivity;
import com.pridera.recovery.ui.detail.DetailView;

import dagger.internal.Preconditions;

public final class DetailViewFactory {
    @SuppressWarnings("all")
    public static DetailView proxyProvideDetailView(ActivityModule instance, DetailActivity activity) {
        return Preconditions.checkNotNull(instance.provideDetailView(activity),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
