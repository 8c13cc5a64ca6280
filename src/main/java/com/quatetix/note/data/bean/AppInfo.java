package com.quatetix.note.data.bean;

/**
 * The app held by AppInfoObject; no caller reads anything from it.
 */
public class AppInfo {
}
