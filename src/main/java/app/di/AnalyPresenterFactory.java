/*
 * Calls ActivityModule.provideAnalyPresenter and rejects a null result: Dagger's
 * Preconditions.checkNotNull throws a NullPointerException with the given message rather than
 * handing a null presenter on.
 */
package app.di;

import com.pridera.recovery.ui.analy.AnalyPresenter;
import com.pridera.recovery.ui.analy.AnalyView;

import app.recovery.core.data.AudioRepository;

import dagger.internal.Preconditions;

public final class AnalyPresenterFactory {
    @SuppressWarnings("all")
    public static AnalyPresenter proxyProvideAnalyPresenter(ActivityModule instance, AnalyView mView, AudioRepository audioRepository) {
        return Preconditions.checkNotNull(instance.provideAnalyPresenter(mView, audioRepository),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
