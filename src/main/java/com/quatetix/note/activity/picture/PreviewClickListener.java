/*
 * Relays plain clicks on the preview image to PicturePreviewFragment, which hands the tap to its
 * host activity.
 */
package com.quatetix.note.activity.picture;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {

	final PicturePreviewFragment fragment;

	PreviewClickListener(PicturePreviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.notifyTapToActivity();
	}

}
