package com.quatetix.note.install;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quatetix.note.download.AppInstaller;

/**
 * Handles the actions sent by the install notifications.
 */
public class CleanUpIntent extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no action makes the equals calls below throw a NullPointerException.
        String action = intent.getAction();
        if (action.equals("notification_installed_cancelled")){
            InstallNotification.cancelInstalled();
        } else if (action.equals("notification_installed_one")){
            // The notification is cleared before the app opens, so it is gone even if opening
            // fails.
            InstallNotification.cancelInstalled();
            AppInstaller.openApp(context, intent.getStringExtra("pkgName"));
        } else if (action.equals("notification_failed_cancelled")){
            InstallNotification.cancelFailed();
        }
    }

}
