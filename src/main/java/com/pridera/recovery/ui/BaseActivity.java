package com.pridera.recovery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.AndroidInjection;

/**
 * Every screen extends this. Injection runs before super.onCreate, so injected fields are set
 * when a subclass's onCreate reads them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    // The extra under which DetailActivity receives the file's path.
    public String getIntentKey() {
        return "file_path";
    }

    public void showSnackbar(Activity activity, View view, String message, String action, View.OnClickListener listener) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(action, listener).show();
    }
}
