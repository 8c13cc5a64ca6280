package com.quatetix.internal.lib.app;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Delayed task, posted on the add-item edit box, that toggles the soft keyboard for it.
 */
class ShowSoftInputTask extends TimerTask {
    final MultiChoiceItemClickListener parent;

    ShowSoftInputTask(MultiChoiceItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        //show soft input
        ((InputMethodManager) parent.alertParams.context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
