package com.pridera.recovery.ui.analy;

/**
 * loadItems scans the storage again and hands the images found to the view.
 */
public interface AnalyPresenter {
    void loadItems();
}
