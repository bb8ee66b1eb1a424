package com.pridera.recovery.ui.analy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridera.recovery.R;
import com.pridera.recovery.ui.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AnalyActivityTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    public static File write(String name, byte[] bytes, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        file.setLastModified(modified);
        return file;
    }

    // Runs the main looper until the scan has handed a list other than shown to the screen.
    public static RecyclerView awaitList(AnalyActivity activity, RecyclerView.Adapter<?> shown) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < 200 && list.getAdapter() == shown; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void scanListsImagesUnderTheirDayNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        File jpg = write("DCIM/old.jpg", new byte[]{1, 2, 3}, now - 2 * DAY);
        File png = write("Download/noext", new byte[]{(byte) 0x89, 0x50, 0x4E, 0x47, 13, 10, 26, 10}, now);
        write("notes.txt", "not an image".getBytes(), now);

        AnalyActivity activity = Robolectric.buildActivity(AnalyActivity.class).setup().get();
        RecyclerView list = awaitList(activity, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals(4, list.getAdapter().getItemCount());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        assertEquals(day.format(now), header(list, 0));
        assertEquals(day.format(now - 2 * DAY), header(list, 2));
        assertEquals(png.getAbsolutePath(), clickedPath(activity, list, 1));
        assertEquals(jpg.getAbsolutePath(), clickedPath(activity, list, 3));

        ((CheckBox) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.chkb_select)).setChecked(true);
        assertEquals("1 selected", activity.getTitle().toString());
    }

    private static String header(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    public static String clickedPath(AnalyActivity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(activity.getIntentKey());
    }
}
