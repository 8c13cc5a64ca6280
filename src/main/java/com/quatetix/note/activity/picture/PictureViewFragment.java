/*
 * Shows one picture, given by URL, in a zoomable view. onCreate reads the URL from the arguments,
 * onCreateView wraps the image view in a PhotoViewAttacher whose taps reach the host activity, and
 * onActivityCreated starts the load with the host activity's loader and options.
 * PictureViewLoadListener updates the progress bar, fallback image and attacher as the load goes
 * on, and onDestroyView releases the attacher.
 */
package com.quatetix.note.activity.picture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cc.skdogier.qaoisdfg.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quatetix.note.activity.picbrowser.PicturePreviewActivity;
import com.quatetix.note.activity.picbrowser.PictureViewActivity;
import com.quatetix.note.wxapi.WXEntryActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 浏览图片的Fragment
 */
public class PictureViewFragment extends Fragment {

	private ImageView imageView;
	ProgressBar progressBar;
	ImageView defaultImageView;
	/**
	 * Created in onCreateView and nulled in onDestroyView; the load listener checks for null
	 * before calling update().
	 */
	PhotoViewAttacher photoViewAttacher;

	private String url;
	/**
	 * Set only by the two-argument newInstance, and it lives on the instance, not in the arguments
	 * Bundle.
	 */
	boolean showToast = false;

	/**
	 * Called from PhotoViewTapListener; picks the host's tap handler by its concrete class and
	 * ignores any other host.
	 */
	final void notifyTapToActivity() {
		FragmentActivity activity = getActivity();
		if(activity instanceof PictureViewActivity) {
			((PictureViewActivity)activity).toggleTopTools();
		} else if(activity instanceof PicturePreviewActivity) {
			((PicturePreviewActivity)activity).onPictureTap();
		} else if(activity instanceof WXEntryActivity) {
			((WXEntryActivity)activity).onPictureTap();
		}
	}

	/**
	 * Returns the host activity's loader, or null when the host is none of the three known
	 * classes.
	 */
	private ImageLoader getImageLoader() {
		FragmentActivity activity = getActivity();
		if(activity instanceof PictureViewActivity) {
			return ((PictureViewActivity)activity).imageLoader;
		} else if(activity instanceof PicturePreviewActivity) {
			return ((PicturePreviewActivity)activity).imageLoader;
		} else if(activity instanceof WXEntryActivity) {
			return ((WXEntryActivity)activity).imageLoader;
		}
		return null;
	}

	private DisplayImageOptions getDisplayOptions() {
		FragmentActivity activity = getActivity();
		if(activity instanceof PictureViewActivity) {
			return ((PictureViewActivity)activity).imageOptions;
		} else if(activity instanceof PicturePreviewActivity) {
			return ((PicturePreviewActivity)activity).imageOptions;
		} else if(activity instanceof WXEntryActivity) {
			return ((WXEntryActivity)activity).imageOptions;
		}
		return null;
	}

	/**
	 * Toasts stay off with this factory; the URL is passed through the arguments for onCreate to
	 * read.
	 */
	public static PictureViewFragment newInstance(String url) {
		PictureViewFragment fragment = new PictureViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static PictureViewFragment newInstance(String url, boolean showToast) {
		PictureViewFragment fragment = new PictureViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		fragment.showToast = showToast;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.picture_view_item, null);
		imageView = (ImageView)layout.findViewById(R.id.pic_view_image);
		// The attacher adds zoom and pan to the image view and reports taps to
		// PhotoViewTapListener.
		photoViewAttacher = new PhotoViewAttacher(imageView);
		photoViewAttacher.setOnPhotoTapListener(new PhotoViewTapListener(this));
		progressBar = (ProgressBar)layout.findViewById(R.id.loading);
		defaultImageView = (ImageView)layout.findViewById(R.id.default_image);
		return layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// No load starts unless a URL, a loader and options are all present; otherwise the views
		// keep their inflated state.
		if(url != null) {
			ImageLoader imageLoader = getImageLoader();
			DisplayImageOptions options = getDisplayOptions();
			if (imageLoader != null && options != null) {
				imageLoader.displayImage(url, imageView, options, new PictureViewLoadListener(this));
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Cleanup runs before super, and the field is nulled so a load that finishes later skips
		// update().
		if(photoViewAttacher != null) {
			photoViewAttacher.cleanup();
			photoViewAttacher = null;
		}
		super.onDestroyView();
	}

}
