/*
 * Lets the user pick a date sort option and a size filter, restores the last choice from
 * SharedPreferences, and stores the new one when Apply is tapped. onCreate enables the up arrow
 * and calls setupApplyListener, which first checks the saved radio buttons and then wires Apply.
 * Apply maps the checked buttons to SortOption and SizeFilterOption values, writes them under
 * their labels, sets RESULT_OK and closes. The preferences field must be set, as
 * FilterActivityInjector does, before onCreate runs, because restoring reads it.
 */
package com.pridera.recovery.ui.filter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;

import com.pridera.recovery.R;
import com.pridera.recovery.ui.BaseActivity;
import com.pridera.recovery.ui.SizeFilterOption;
import com.pridera.recovery.ui.SortOption;

import java.util.HashMap;

public final class FilterActivity extends BaseActivity {

    public SharedPreferences preferences;


    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    protected void setupApplyListener() {
        // Restoring comes before the listener is attached, so if the user changes nothing, Apply
        // stores the saved choice again.
        this.restoreRadioSelection();
        ((Button) this.findCachedViewById(R.id.btn_apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Starts at the first option, so when no date button is checked (id -1) the first
                // option is stored.
                int orderBy = SortOption.instance.getFirstOption();
                RadioGroup radio_dt = (RadioGroup)findCachedViewById(R.id.radio_dt);
                switch(radio_dt.getCheckedRadioButtonId()) {
                    case R.id.radio_dt_all:
                        orderBy = SortOption.instance.getFirstOption();
                        break;
                    case R.id.radio_dt_day:
                        orderBy = SortOption.instance.getSecondOption();
                        break;
                    case R.id.radio_dt_month:
                        // Month maps to the fourth option and week to the third, the same pairing
                        // that restoreRadioSelection reverses. Keep the two in step.
                        orderBy = SortOption.instance.getFourthOption();
                        break;
                    case R.id.radio_dt_week:
                        orderBy = SortOption.instance.getThirdOption();
                        break;
                }

                // All is the fallback when no size button id matches a case.
                int sizeFilter = SizeFilterOption.instance.getAllOption();
                RadioGroup radio_size = (RadioGroup)findCachedViewById(R.id.radio_size);
                switch(radio_size.getCheckedRadioButtonId()) {
                    case R.id.radio_size:
                        sizeFilter = SizeFilterOption.instance.getAllOption();
                        break;
                    case R.id.radio_size_1:
                        sizeFilter = SizeFilterOption.instance.getSize1Option();
                        break;
                    case R.id.radio_size_100:
                        sizeFilter = SizeFilterOption.instance.getSize100Option();
                        break;
                    case R.id.radio_size_500:
                        sizeFilter = SizeFilterOption.instance.getSize500Option();
                }

                SharedPreferences.Editor editor = FilterActivity.this.getPreferences().edit();
                editor.putInt(SortOption.instance.getDateLabel(), orderBy);
                editor.putInt(SizeFilterOption.instance.getSizeLabel(), sizeFilter);
                // commit writes synchronously, so the values are stored before the caller is told
                // to reload.
                editor.commit();

                // Signals the caller to reload.
                FilterActivity.this.setResult(RESULT_OK);
                FilterActivity.this.finish();
            }
        });
    }

    public final void restoreRadioSelection() {
        // Falls back to the first option when nothing is stored. A stored value that matches no
        // option checks no date button and leaves the layout default.
        int dateFilter = this.preferences.getInt(SortOption.instance.getDateLabel(), SortOption.instance.getFirstOption());
        if (dateFilter == SortOption.instance.getFirstOption()) {
            RadioButton radio_dt_all = (RadioButton)findCachedViewById(R.id.radio_dt_all);
            radio_dt_all.setChecked(true);
        } else if (dateFilter == SortOption.instance.getSecondOption()) {
            RadioButton radio_dt_day = (RadioButton)findCachedViewById(R.id.radio_dt_day);
            radio_dt_day.setChecked(true);
        } else if (dateFilter == SortOption.instance.getThirdOption()) {
            RadioButton radio_dt_week = (RadioButton)findCachedViewById(R.id.radio_dt_week);
            radio_dt_week.setChecked(true);
        } else if (dateFilter == SortOption.instance.getFourthOption()) {
            RadioButton radio_dt_month = (RadioButton)findCachedViewById(R.id.radio_dt_month);
            radio_dt_month.setChecked(true);
        }

        // Nested checks test all, then 1, 100 and 500, and the first match checks its button and
        // returns. Example: a stored 500 value passes the three inequalities and checks
        // radio_size_500. A value that matches none checks nothing.
        int sizeFilter = this.preferences.getInt(SizeFilterOption.instance.getSizeLabel(), SizeFilterOption.instance.getAllOption());
        if (sizeFilter != SizeFilterOption.instance.getAllOption()) {
            if (sizeFilter != SizeFilterOption.instance.getSize1Option()) {
                if (sizeFilter != SizeFilterOption.instance.getSize100Option()) {
                    if (sizeFilter == SizeFilterOption.instance.getSize500Option()) {
                        RadioButton radio_size_500 = (RadioButton)findCachedViewById(R.id.radio_size_500);
                        radio_size_500.setChecked(true);
                        return;
                    }
                } else {
                    RadioButton radio_size_100 = (RadioButton)findCachedViewById(R.id.radio_size_100);
                    radio_size_100.setChecked(true);
                    return;
                }
            } else {
                RadioButton radio_size_1 = (RadioButton)findCachedViewById(R.id.radio_size_1);
                radio_size_1.setChecked(true);
                return;
            }
        } else {
            RadioButton radio_size_all = (RadioButton)findCachedViewById(R.id.radio_size_all);
            radio_size_all.setChecked(true);
        }

    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the fade replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    // The up arrow closes the screen without storing.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_filter);
        ActionBar actionBar = this.getSupportActionBar();
        // The theme must supply an action bar. A tap on the up arrow goes to onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);
        setupApplyListener();


    }

    // Looks a view up once and caches it by id.
    public View findCachedViewById(int id) {
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored but reads back as absent, so a missing id is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * Maps view id to view for the activity's life. This holds because the content view is set
     * once, in onCreate.
     */
    private HashMap<Integer, View> viewCache;
}
