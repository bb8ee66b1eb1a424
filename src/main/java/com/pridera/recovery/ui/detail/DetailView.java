package com.pridera.recovery.ui.detail;

/**
 * Presenter callbacks. DetailPresenterImpl delivers showSaved, showSaveFailed and dismissDialog on
 * the main thread.
 */
public interface DetailView {
    void dismissDialog();

    void showMessage(String message);

    void showSaved(String savedFolderPath);

    void showSaveFailed();
}
