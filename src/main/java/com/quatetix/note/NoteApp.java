package com.quatetix.note;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps itself for the static helpers and sets up the image loader.
 */
public class NoteApp extends Application {

	public static NoteApp instance;

	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		// The image loader must be set up once, before any screen loads an image; the default
		// configuration is used here.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
