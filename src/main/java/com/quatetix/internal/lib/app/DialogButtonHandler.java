/*
 * Runs dialog button work on its looper thread. For the three button codes, it calls the
 * OnClickListener carried in msg.obj with the dialog and the code; for what == 1, it dismisses the
 * dialog carried in msg.obj. Any other code is ignored.
 */
package com.quatetix.internal.lib.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

final class DialogButtonHandler extends Handler {
    // Ref to DialogInterface
    private WeakReference<DialogInterface> dialogRef;

    public DialogButtonHandler(DialogInterface dialog) {
        // The handler holds the dialog only weakly. Once the dialog is collected, get() returns
        // null and click listeners receive null.
        dialogRef = new WeakReference<DialogInterface>(dialog);
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_POSITIVE:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_NEUTRAL:
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogRef.get(), msg.what);
                break;
            case 1:
                Log.v("AlertController", "MSG_DISMISS_DIALOG");
                ((DialogInterface) msg.obj).dismiss();
                break;

        }
    }
}
