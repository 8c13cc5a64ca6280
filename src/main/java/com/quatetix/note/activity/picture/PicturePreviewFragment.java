/*
 * Shows one picture, given by URL, as a preview sized to the picture's aspect ratio. onCreate
 * reads the URL from the arguments, onCreateView sizes the image view from it, and
 * onActivityCreated starts the load with the loader and options held by the host activity.
 * PicturePreviewLoadListener then drives the progress bar and fallback image, and clicks go back
 * to the host through PreviewClickListener.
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
import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.wxapi.WXEntryActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 浏览图片的Fragment
 */
public class PicturePreviewFragment extends Fragment {

	private ImageView imageView;
	/**
	 * Package-private so PicturePreviewLoadListener can show and hide these views as the load
	 * progresses.
	 */
	ProgressBar progressBar;
	ImageView defaultImageView;
	PhotoViewAttacher photoViewAttacher;

	private String url;
	/**
	 * Gates the failure toast in PicturePreviewLoadListener and starts off.
	 */
	boolean showToast = false;

	/**
	 * Dispatches a tap to the host's handler by its concrete class; any other host class gets
	 * nothing.
	 */
	final void notifyTapToActivity() {
		FragmentActivity activity = getActivity();
		if (activity instanceof PictureViewActivity) {
			((PictureViewActivity) activity).toggleTopTools();
		} else if (activity instanceof PicturePreviewActivity) {
			((PicturePreviewActivity) activity).onPictureTap();
		} else if (activity instanceof WXEntryActivity) {
			((WXEntryActivity) activity).onPictureTap();
		}
	}

	/**
	 * Reads the loader from a field of the host activity and returns null for any other host,
	 * which makes onActivityCreated skip loading.
	 */
	private ImageLoader getImageLoader() {
		FragmentActivity activity = getActivity();
		if (activity instanceof PictureViewActivity) {
			return ((PictureViewActivity) activity).imageLoader;
		} else if (activity instanceof PicturePreviewActivity) {
			return ((PicturePreviewActivity) activity).imageLoader;
		} else if (activity instanceof WXEntryActivity) {
			return ((WXEntryActivity) activity).imageLoader;
		}
		return null;
	}

	private DisplayImageOptions getDisplayOptions() {
		FragmentActivity activity = getActivity();
		if (activity instanceof PictureViewActivity) {
			return ((PictureViewActivity) activity).imageOptions;
		} else if (activity instanceof PicturePreviewActivity) {
			return ((PicturePreviewActivity) activity).imageOptions;
		} else if (activity instanceof WXEntryActivity) {
			return ((WXEntryActivity) activity).imageOptions;
		}
		return null;
	}

	/**
	 * The URL goes into the arguments Bundle so that onCreate can read it back.
	 */
	public static PicturePreviewFragment newInstance(String url) {
		PicturePreviewFragment fragment = new PicturePreviewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		RelativeLayout layout = (RelativeLayout) inflater.inflate(
				R.layout.picture_preview_item, null);
		imageView = (ImageView) layout.findViewById(R.id.pic_view_image);
		imageView.setOnClickListener(new PreviewClickListener(this));
		// 按图片宽高比设置ImageView的尺寸
		int maxWidth = getResources().getDisplayMetrics().widthPixels
				- 2
				* getResources().getDimensionPixelOffset(
						R.dimen.picbrowser_padding_left);
		// Example: a 1080 px wide screen with 30 px side padding gives maxWidth 1020, and an
		// 800x600 image then gets height 1020*600/800 = 765. Multiplying before dividing keeps the
		// integer result precise.
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		int[] wh = BitmapUtil.getImageSize(url);
		// The zero checks guard the division. If the first lookup gives no size, the EXIF size is
		// tried, and if both fail the layout's own size stays.
		if(wh[0] != 0 && wh[1] != 0) {
			lp.width = maxWidth;
			lp.height = maxWidth * wh[1] / wh[0];
		} else {
			wh = BitmapUtil.getExifSize(url);
			if(wh[0] != 0 && wh[1] != 0) {
				lp.width = maxWidth;
				lp.height = maxWidth * wh[1] / wh[0];
			}
		}
		progressBar = (ProgressBar) layout.findViewById(R.id.loading);
		defaultImageView = (ImageView) layout.findViewById(R.id.default_image);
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
		if (url != null) {
			ImageLoader imageLoader = getImageLoader();
			DisplayImageOptions options = getDisplayOptions();
			if (imageLoader != null && options != null) {
				imageLoader.displayImage(url, imageView, options,
						new PicturePreviewLoadListener(this));
			}
		}
	}

	@Override
	public void onDestroyView() {
		// Cleaned up before super and nulled, so a load callback arriving later sees null and
		// skips update().
		if (photoViewAttacher != null) {
			photoViewAttacher.cleanup();
			photoViewAttacher = null;
		}
		super.onDestroyView();
	}

}
