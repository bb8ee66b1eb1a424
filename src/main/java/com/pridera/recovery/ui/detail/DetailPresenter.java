package com.pridera.recovery.ui.detail;

/**
 * savePicture receives the path of the file to copy; dispose drops the results of saves still
 * running. DetailPresenterImpl implements it.
 */
public interface DetailPresenter {
    void savePicture(String filePath);

    void dispose();
}
