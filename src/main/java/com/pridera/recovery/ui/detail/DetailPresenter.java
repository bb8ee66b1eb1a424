package com.pridera.recovery.ui.detail;

/**
 * savePicture receives the path of the file to copy; DetailPresenterImpl implements it.
 */
public interface DetailPresenter {
    void savePicture(String filePath);
}
