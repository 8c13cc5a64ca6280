package com.quatetix.note.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cc.skdogier.qaoisdfg.R;

/**
 * A small dialog with a spinner and a message, shown while a note loads or a picture is made.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    private LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        messageView = (TextView) findViewById(R.id.loading_message);
    }

    /**
     * With cancelable false, the back key does not close the dialog.
     */
    public static LoadingDialog create(Context context, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
