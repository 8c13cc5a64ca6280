/*
 * Forwards photo taps reported by the PhotoView attacher to the owning PictureViewFragment, which
 * relays them to its host activity.
 */
package com.quatetix.note.activity.picture;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoViewTapListener implements PhotoViewAttacher.OnPhotoTapListener {

	final PictureViewFragment fragment;

	PhotoViewTapListener(PictureViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		fragment.notifyTapToActivity();
	}

}
