package com.pridera.recovery.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.pridera.recovery.ui.analy.AnalyActivityTest.awaitList;
import static com.pridera.recovery.ui.analy.AnalyActivityTest.clickedPath;
import static com.pridera.recovery.ui.analy.AnalyActivityTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pridera.recovery.R;
import com.pridera.recovery.data.ViewItem;
import com.pridera.recovery.listener.SelectionListener;
import com.pridera.recovery.ui.SizeFilterOption;
import com.pridera.recovery.ui.SortOption;
import com.pridera.recovery.ui.analy.AnalyActivity;
import com.pridera.recovery.ui.analy.FilterListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private static FilterActivity start() {
        return Robolectric.buildActivity(FilterActivity.class).setup().get();
    }

    private static boolean checked(Activity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void applyStoresTheChoicesAndTheScanListsOnlyWhatMatches() throws Exception {
        long now = System.currentTimeMillis();
        File kept = write("kept.jpg", new byte[200 * 1024], now - DAY);
        write("small.jpg", new byte[50 * 1024], now - DAY);
        write("old.jpg", new byte[200 * 1024], now - 60 * DAY);
        AnalyActivity scan = Robolectric.buildActivity(AnalyActivity.class).setup().get();
        RecyclerView list = awaitList(scan, null);
        assertEquals(5, list.getAdapter().getItemCount());

        shadowOf(scan).clickMenuItem(R.id.action_filter);
        Intent filter = shadowOf(scan).getNextStartedActivity();
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        assertTrue(checked(activity, R.id.radio_dt_all) && checked(activity, R.id.radio_size_all));
        activity.findViewById(R.id.radio_dt_week).performClick();
        activity.findViewById(R.id.radio_size_100).performClick();
        activity.findViewById(R.id.btn_apply).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        SharedPreferences preferences = activity.preferences;
        assertEquals(SortOption.instance.getThirdOption(), preferences.getInt(SortOption.instance.getDateLabel(), -1));
        assertEquals(SizeFilterOption.instance.getSize100Option(), preferences.getInt(SizeFilterOption.instance.getSizeLabel(), -1));
        FilterActivity again = start();
        assertTrue(checked(again, R.id.radio_dt_week) && checked(again, R.id.radio_size_100));

        shadowOf(scan).receiveResult(filter, Activity.RESULT_OK, null);
        list = awaitList(scan, list.getAdapter());
        // One day's header and the one image kept.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(kept.getAbsolutePath(), clickedPath(scan, list, 1));
    }

    @Test
    public void upArrowClosesWithoutStoring() {
        FilterActivity activity = start();
        activity.findViewById(R.id.radio_dt_day).performClick();

        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.preferences.contains(SortOption.instance.getDateLabel()));
    }

    @Test
    public void eachChoiceKeepsItsRange() throws Exception {
        long now = System.currentTimeMillis();
        ArrayList<ViewItem> items = new ArrayList<>(Arrays.asList(item("a", 50, now - DAY / 2),
                item("b", 200, now - 3 * DAY), item("c", 600, now - 20 * DAY), item("d", 600, now - 60 * DAY)));
        SharedPreferences preferences = start().preferences;
        FilterListAdapter adapter = new FilterListAdapter(RuntimeEnvironment.getApplication(), items, preferences,
                new SelectionListener() {
                    public void onItemChecked(ViewItem item) {}
                    public void onItemClick(ViewItem item) {}
                });
        SortOption date = SortOption.instance;
        SizeFilterOption size = SizeFilterOption.instance;
        assertEquals("a", kept(adapter, items, preferences, date.getSecondOption(), size.getAllOption()));
        assertEquals("ab", kept(adapter, items, preferences, date.getThirdOption(), size.getAllOption()));
        assertEquals("abc", kept(adapter, items, preferences, date.getFourthOption(), size.getAllOption()));
        assertEquals("a", kept(adapter, items, preferences, date.getFirstOption(), size.getSize1Option()));
        assertEquals("b", kept(adapter, items, preferences, date.getFirstOption(), size.getSize100Option()));
        assertEquals("cd", kept(adapter, items, preferences, date.getFirstOption(), size.getSize500Option()));
    }

    private static String kept(FilterListAdapter adapter, ArrayList<ViewItem> items, SharedPreferences preferences,
                               int date, int size) {
        preferences.edit().putInt(SortOption.instance.getDateLabel(), date)
                .putInt(SizeFilterOption.instance.getSizeLabel(), size).commit();
        StringBuilder names = new StringBuilder();
        for (ViewItem item : adapter.filterByDateAndSize(items)) {
            names.append(item.getName());
        }
        return names.toString();
    }

    private static ViewItem item(String name, int kilobytes, long modified) throws Exception {
        File file = write(name, new byte[kilobytes * 1024], modified);
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(modified));
        return new ViewItem(name, file.getAbsolutePath(), date, date.substring(0, 10), false, false);
    }
}
