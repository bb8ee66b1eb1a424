/*
 * Calls ActivityModule.provideDetailPresenter with the activity and its view, and returns the
 * presenter or throws a NullPointerException with the given message if the module produced null.
 */
package app.di;

import com.pridera.recovery.ui.detail.DetailActivity;
import com.pridera.recovery.ui.detail.DetailPresenter;
import com.pridera.recovery.ui.detail.DetailView;

import dagger.internal.Preconditions;

public final class DetailPresenterFactory {
    @SuppressWarnings("all")
    public static DetailPresenter proxyProvideDetailPresenter(ActivityModule instance,
                                                              DetailActivity activity, DetailView mView) {
        return Preconditions.checkNotNull(instance.provideDetailPresenter(activity, mView),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
