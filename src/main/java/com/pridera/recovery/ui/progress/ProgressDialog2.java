/*
 * A dialog with no title that uses the progress layout. It is fully built in the constructor, so
 * setMessage works right after creation.
 */
package com.pridera.recovery.ui.progress;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.pridera.recovery.R;

public final class ProgressDialog2 extends Dialog {


    public ProgressDialog2(Context context) {
        super(context);
        // Must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_progress);
    }


    /**
     * Looks the text view up again on every call.
     */
    public final void setMessage(String message) {
        TextView txtv_progress = findViewById(R.id.txtv_progress);
        txtv_progress.setText(message);
    }
}
