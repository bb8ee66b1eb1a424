package com.pridera.recovery.ui.detail;

import static com.pridera.recovery.ui.analy.AnalyActivityTest.awaitList;
import static com.pridera.recovery.ui.analy.AnalyActivityTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pridera.recovery.R;
import com.pridera.recovery.ui.analy.AnalyActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.core.common.util.FileManager;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    // The smallest JPEG: start and end of image.
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    // Opens the file's detail screen from the scan list, as a click there does.
    private static ActivityController<DetailActivity> open() throws Exception {
        AnalyActivity scan = Robolectric.buildActivity(AnalyActivity.class).setup().get();
        awaitList(scan, null).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(scan).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    @Test
    public void showsExifRowsAndSavesACopyIntoTheSaveFolder() throws Exception {
        File photo = write("DCIM/photo.jpg", JPEG, System.currentTimeMillis());
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute("Make", "Canon");
        exif.setAttribute("Model", "EOS 5D");
        exif.setAttribute("DateTime", "2026:12:01 10:00:00");
        exif.saveAttributes();

        DetailActivity activity = open().get();
        TextView model = activity.findViewById(R.id.txtv_model);
        TextView dateTime = activity.findViewById(R.id.txtv_datetime);
        assertEquals(View.VISIBLE, model.getVisibility());
        assertEquals(activity.getString(R.string.label_model) + "Canon EOS 5D", model.getText().toString());
        assertEquals(View.VISIBLE, dateTime.getVisibility());

        // A zone where it is now afternoon, so the copy's name must carry a 24-hour hour.
        TimeZone zone = TimeZone.getDefault();
        int hour = (int) (System.currentTimeMillis() / 3_600_000L % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (39 - hour) % 24)));
        try {
            activity.findViewById(R.id.fab).performClick();
                for (int i = 0; i < 200 && shadowOf(activity).getResultCode() != Activity.RESULT_OK; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String folder = FileManager.instance.getSaveFolder();
        File[] copies = new File(folder).listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copies[0].toPath()));
        assertTrue(copies[0].getName(), Integer.parseInt(copies[0].getName().substring(7, 9)) >= 12);

        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(folder, view.getData().getPath());
    }

    @Test
    public void hidesExifRowsWhenThePictureHasNone() throws Exception {
        write("DCIM/plain.jpg", JPEG, System.currentTimeMillis());

        DetailActivity activity = open().get();

        assertEquals(View.GONE, activity.findViewById(R.id.txtv_model).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtv_datetime).getVisibility());
    }

    @Test
    public void tellsOfAFailedSaveAndCallsNoScreenThatIsGone() throws Exception {
        File photo = write("DCIM/photo.jpg", JPEG, System.currentTimeMillis());
        // The copy runs on the clicking thread; its result still waits for the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            ActivityController<DetailActivity> controller = open();
            DetailActivity activity = controller.get();
            File moved = new File(photo.getPath() + ".moved");
            photo.renameTo(moved);
            activity.findViewById(R.id.fab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.msg_save_failed), ShadowToast.getTextOfLatestToast());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

            moved.renameTo(photo);
            activity.findViewById(R.id.fab).performClick();
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
