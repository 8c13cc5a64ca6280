/*
 * Tracks one image load for PictureViewFragment: the spinner shows when loading starts and hides
 * when it ends. Success hides the fallback image and refreshes the zoom attacher for the new
 * bitmap. Failure shows a failed-load drawable and, when the fragment's showToast is set, a toast
 * chosen by failure type.
 */
package com.quatetix.note.activity.picture;

import android.graphics.Bitmap;
import android.view.View;

import cc.skdogier.qaoisdfg.R;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.quatetix.note.util.ToastUtils;

class PictureViewLoadListener extends SimpleImageLoadingListener {

	final PictureViewFragment fragment;

	PictureViewLoadListener(PictureViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		fragment.defaultImageView.setVisibility(View.GONE);
		fragment.progressBar.setVisibility(View.GONE);
		//图片加载完成后更新photoViewAttacher
		if(fragment.photoViewAttacher != null) {
			// update() makes the attacher recompute its scaling for the drawable just set; the
			// null check skips this once onDestroyView has cleaned up the attacher.
			fragment.photoViewAttacher.update();
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		// -1 means no message, so a type outside these cases gives no toast.
		int stringId = -1;
		switch(failReason.getType()) {
		case IO_ERROR:
			stringId = R.string.load_picture_error_io;
			break;
		case DECODING_ERROR:
			stringId = R.string.load_picture_error_decoding;
			break;
		case NETWORK_DENIED:
			stringId = R.string.load_picture_error_network;
			break;
		case OUT_OF_MEMORY:
			stringId = R.string.load_picture_error_out_of_memory;
			break;
		case UNKNOWN:
			stringId = R.string.load_picture_error_unknow;
			break;
		}
		if(stringId != -1 && fragment.showToast) {
			ToastUtils.show(stringId);
		}
		fragment.defaultImageView.setVisibility(View.VISIBLE);
		fragment.defaultImageView.setImageResource(R.drawable.forum_loading_failed);
		fragment.progressBar.setVisibility(View.GONE);
	}

}
