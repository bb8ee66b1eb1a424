package com.pridera.recovery.ui.detail;

/**
 * Keeps no state; writes the presenter straight into the activity's public field.
 */
public final class DetailPresenterInjector {

    // Sets the injected presenter on the activity.
    public static void injectPresenter(DetailActivity activity, DetailPresenter presenter) {
        activity.presenter = presenter;
    }
}
