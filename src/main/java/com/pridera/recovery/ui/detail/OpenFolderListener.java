/*
 * Opens the folder of a saved copy through FileManager when the snackbar action is tapped.
 */
package com.pridera.recovery.ui.detail;

import android.view.View;

import app.core.common.util.FileManager;

final class OpenFolderListener implements View.OnClickListener {
    final String folderPath;

    @Override
    public final void onClick(View view) {
        FileManager.instance.openFolder(this.folderPath);
    }

    OpenFolderListener(String folderPath) {
        this.folderPath = folderPath;
    }
}
