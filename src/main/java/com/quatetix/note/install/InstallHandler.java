package com.quatetix.note.install;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quatetix.note.service.AppDownloadService;

/**
 * Runs on the Looper of the thread that creates it and reacts to install messages by their what
 * code.
 */
class InstallHandler extends Handler {

    /**
     * Held only to reach the task's context for toasts.
     */
    final InstallTask task;

    InstallHandler(InstallTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                AppDownloadService.onInstallFinished();
                break;
            // Any what code other than 100 and 101 is ignored.
            case 101:
                // msg.obj carries the text to show
                Toast.makeText(task.context, (String) msg.obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
