package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.pridera.recovery.ui.MainApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The save folder on external storage, and the file work of saving a copy and opening that folder.
 */
public final class FileManager {

    public static final FileManager instance = new FileManager();

    private static final String SAVE_FOLDER = "RecoveredPhotos";

    // Made when missing.
    public String getSaveFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), SAVE_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public void scanFile(String path) {
        MediaScannerConnection.scanFile(MainApplication.Companion.getContext(), new String[]{path}, null, null);
    }

    // The path goes without a file:// scheme, which apps targeting 24 or later may not hand out.
    public void openFolder(String path) {
        Context context = MainApplication.Companion.getContext();
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(path), "resource/folder")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
