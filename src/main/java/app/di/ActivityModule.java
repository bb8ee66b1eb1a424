/*
 * Supplies per-screen objects for the two activities that get presenters. Each activity is
 * returned as its own view interface. Each presenter is built from that view plus either the
 * activity or the shared audio repository. The methods keep no state, so every call yields a new
 * presenter.
 */
package app.di;

import com.pridera.recovery.ui.analy.AnalyActivity;
import com.pridera.recovery.ui.analy.AnalyPresenter;
import com.pridera.recovery.ui.analy.AnalyPresenterImpl;
import com.pridera.recovery.ui.analy.AnalyView;
import com.pridera.recovery.ui.detail.DetailActivity;
import com.pridera.recovery.ui.detail.DetailPresenter;
import com.pridera.recovery.ui.detail.DetailPresenterImpl;
import com.pridera.recovery.ui.detail.DetailView;

import app.recovery.core.data.AudioRepository;

public final class ActivityModule {

    /**
     * In DaggerAppComponent's wiring, both arguments are the same DetailActivity object, because
     * provideDetailView returns the activity itself.
     */
    public DetailPresenter provideDetailPresenter(
            DetailActivity activity,
            DetailView mView) {
        return new DetailPresenterImpl(activity, mView);
    }

    public AnalyPresenter provideAnalyPresenter(
            AnalyView mView,
            AudioRepository audioRepository) {
        return new AnalyPresenterImpl(mView, audioRepository);
    }

    public DetailView provideDetailView(DetailActivity activity) {
        return activity;
    }

    public AnalyView provideAnalyView(AnalyActivity activity) {
        return activity;
    }
}
