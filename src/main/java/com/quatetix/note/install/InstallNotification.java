package com.quatetix.note.install;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.quatetix.note.service.AppInstallService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Static state for the install notifications; setContext must run before showProgress.
 */
public class InstallNotification {

    private static String logTag = "InstallNotification";
    /**
     * Shared mutable lists with no synchronisation, so they should only be touched from one
     * thread.
     */
    public static ArrayList<String> installingPkgs = new ArrayList<String>();
    public static ArrayList<String> installedPkgs = new ArrayList<String>();
    public static ArrayList<String> failedPkgs = new ArrayList<String>();
    private static Context context = null;
    private static Notification progressNotification; //显示当前正在安装的app
    private static Notification installedNotification; //显示已经安装成功的app
    private static Notification failedNotification; //显示安装失败的app
    private static int progressId = 591751049;
    private static int installedCancelId = 574973833;
    private static int reserveId = 591751049;
    private static int failedCancelId = 608528265;
    private static int reserveId2 = 625305481;

    public static void setContext(Context context) {
        InstallNotification.context = context;
    }

    /**
     * Local state is reset even when no context is set and nothing was cancelled in the system.
     */
    public static void cancelInstalled() {
        if (context != null){
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(installedCancelId);
        }
        installedPkgs.clear();
        installedNotification = null;
    }

    public static void cancelProgress() {
        if (context != null){
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(progressId);
        }
    }

    public static void cancelFailed() {
        if (context != null){
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(failedCancelId);
        }
        failedPkgs.clear();
        failedNotification = null;
    }

    /**
     * Throws if context is still null, since building the view and posting need it.
     */
    public static void showProgress() {
        // Built once and reused; later calls only update its text.
        if (progressNotification == null) {
            progressNotification = new Notification();
            progressNotification.icon = android.R.drawable.stat_sys_download;
            progressNotification.contentView = new RemoteViews(context.getPackageName(), cc.skdogier.qaoisdfg.R.layout.notification_install);
            // Ongoing and auto-cancel are both set, so the user cannot swipe it away but tapping
            // dismisses it.
            progressNotification.flags = Notification.FLAG_ONGOING_EVENT;
            progressNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        }

        StringBuffer titles = new StringBuffer();
        HashMap<Integer, InstallTask> tasks = AppInstallService.getInstallTasks();
        Iterator<Integer> iterator = tasks.keySet().iterator();
        int index = 0;
        // Builds a comma-joined list of task titles; index ends as the task count, e.g. 3 tasks
        // give "3" plus the status text.
        while (iterator.hasNext()) {
            int appId = iterator.next();
            // Looks the task up again through the service rather than reusing the tasks map.
            InstallTask task = AppInstallService.getInstallTasks().get(appId);
            if (titles.length() != 0) {
                // A full-width comma separates titles to match the Chinese UI text.
                titles.append("，");
            }
            index++;
            titles.append(task.getAppData().getApkName());
        }
        progressNotification.contentView.setTextViewText(cc.skdogier.qaoisdfg.R.id.app_sum, index + context.getString(cc.skdogier.qaoisdfg.R.string.notification_status_dis_install));
        progressNotification.contentView.setTextViewText(cc.skdogier.qaoisdfg.R.id.title, titles.toString());

        // Posts only when some title was added, so an empty task set leaves any earlier
        // notification untouched.
        if (titles.length() != 0) {
            NotificationManager downloadNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            downloadNotificationManager.notify(progressId, progressNotification);
        }
    }
}
