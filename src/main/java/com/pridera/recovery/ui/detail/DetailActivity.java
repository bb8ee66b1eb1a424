/*
 * Shows one image file's preview, path, size, modification time and EXIF camera and date fields,
 * and lets the user save a copy through the injected presenter. onCreate reads the path from the
 * intent, fills the views through showFileInfo (which ends by calling showExifInfo), and wires the
 * button to savePicture. The presenter reports back through the DetailView methods, which drive
 * the progress dialog created in onCreate and a snackbar that names the saved folder. Views are
 * looked up once and kept in a map that every method shares.
 */
package com.pridera.recovery.ui.detail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pridera.recovery.R;
import com.pridera.recovery.ui.AdRequestFactory;
import com.pridera.recovery.ui.BaseActivity;

import app.core.common.log.AppLog;
import app.core.common.util.TagUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DetailActivity extends BaseActivity implements DetailView {

    /**
     * Set from outside by DetailPresenterInjector. It must be present before the button is tapped
     * or the screen is destroyed.
     */
    public DetailPresenter presenter;

    public String filePath;

    /**
     * Created in onCreate, so showMessage and dismissDialog work only after onCreate has run.
     */
    public AlertDialog dialog;


    public final String getFilePath() {
        return this.filePath;
    }

    public DetailPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The model row shows only when both make and model are non-empty, and the date row only when
     * DateTime is non-empty. Otherwise the row is hidden. Any exception is logged
     * and leaves the rows as the layout set them.
     */
    public final void showExifInfo(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);

            String make = exif.getAttribute("Make");
            String model = exif.getAttribute("Model");
            String dateTime = exif.getAttribute("DateTime");

            exif.getAttribute("ImageLength");


            // Example: a make with an empty model hides the row. When both are present, the row
            // shows the label, then the make, a space and the model.
            if(!(model == null || model.length() == 0) && !(make == null || make.length() == 0)) {
                TextView txtv_model = (TextView) findCachedViewById(R.id.txtv_model);
                txtv_model.setText(this.getString(R.string.label_model) + make + " " + model);
            } else {
                TextView txtv_model = (TextView) findCachedViewById(R.id.txtv_model);
                txtv_model.setVisibility(View.GONE);
            }

            if(!(dateTime == null || dateTime.length() == 0)) {
                TextView txtv_datetime = (TextView) findCachedViewById(R.id.txtv_datetime);
                // A fixed prefix goes before the raw EXIF value, which is not reformatted.
                txtv_datetime.setText("촬영일시 : " + dateTime);
            } else {
                TextView txtv_datetime = (TextView) findCachedViewById(R.id.txtv_datetime);
                txtv_datetime.setVisibility(View.GONE);
            }

            AppLog.instance.debug(TagUtil.instance.getTag(this), filePath + " --> " + exif + "  ");
        } catch (Exception e) {
            AppLog.instance.error(TagUtil.instance.getTag(this), e);
        }

    }

    public final void showFileInfo(String filePath) {
        try {
            // Glide loads the image asynchronously, so the text rows below are filled without
            // waiting for it. DiskCacheStrategy.ALL keeps every cached form on disk.
            Glide.with(this)
                    .load(Uri.parse("file://" + filePath))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) findCachedViewById(R.id.imgv_detail));

            File file = new File(filePath);
            // Example: 3,145,728 bytes / 1024 / 1024 gives 3.00, shown as "3.00 MB". A missing
            // file has length 0 and shows 0.00.
            float length = file.length();
            float unit = 1024;
            // file size in MB
            // The format follows the default locale, so the decimal separator may be a comma.
            String sizeText = String.format("%.2f", length / unit / unit);
            TextView txtv_lastmodifted = (TextView) findCachedViewById(R.id.txtv_lastmodifted);
            // Uses the default time zone and locale. A missing file reports lastModified 0, so the
            // epoch is shown.
            txtv_lastmodifted.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(file.lastModified())));
            TextView txtv_path = (TextView) findCachedViewById(R.id.txtv_path);
            txtv_path.setText(file.getAbsolutePath());
            TextView txtv_size = (TextView) findCachedViewById(R.id.txtv_size);
            txtv_size.setText(sizeText + " MB");
            // EXIF is read last, so an exception earlier in this method skips it. showExifInfo
            // catches its own errors and leaves these rows filled.
            showExifInfo(filePath);
        } catch (Exception e) {
            AppLog.instance.error(TagUtil.instance.getTag(this), e);
        }

    }

    @Override
    public void dismissDialog() {
        this.dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        this.dialog.setMessage(message);
        this.dialog.setCancelable(true);
        this.dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the fade replaces the default closing animation.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before super so that a pending save cannot call showSaved or
        // dismissDialog on a destroyed screen.
        this.presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showSaved(String savedFolderPath) {
        // Tells the caller a copy was saved.
        this.setResult(RESULT_OK);
        View imgv_detail = findCachedViewById(R.id.imgv_detail);
        String message = this.getString(R.string.snack_msg_save);
        String string = this.getString(R.string.snack_btn_open);
        // The snackbar is anchored to the image view. Its action opens the folder that holds the
        // copy.
        this.showSnackbar(this, imgv_detail, message, string, new OpenFolderListener(savedFolderPath));
    }

    @Override
    public void showSaveFailed() {
        Toast.makeText(this, R.string.msg_save_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_detail);
        // The intent key comes from BaseActivity. A missing extra gives null, and new File(null)
        // then throws inside showFileInfo, whose catch logs it.
        this.filePath = this.getIntent().getStringExtra(this.getIntentKey());
        showFileInfo(this.filePath);

        ((AdView) findCachedViewById(R.id.adView))
                .loadAd(AdRequestFactory.instance.createAdRequest());

        ((FloatingActionButton) findCachedViewById(R.id.fab))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        DetailActivity.this.getPresenter().savePicture(DetailActivity.this.getFilePath());
                    }
                });
        this.dialog = new ProgressDialog(this);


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
     * Maps view id to view. Entries last for the activity's life, which holds because the content
     * view is set only once.
     */
    private HashMap<Integer, View> viewCache;
}
