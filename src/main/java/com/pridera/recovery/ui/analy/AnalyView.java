package com.pridera.recovery.ui.analy;

import com.pridera.recovery.data.ViewItem;

import java.util.ArrayList;

/**
 * The scan screen as its presenter sees it; AnalyPresenterImpl calls it on the main thread.
 */
public interface AnalyView {
    void showProgress();

    void dismissProgress();

    void showItems(ArrayList<ViewItem> items);
}
