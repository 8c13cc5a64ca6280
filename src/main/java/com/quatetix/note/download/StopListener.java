/*
 * One-method listener, onCancel, with no arguments and no result.
 */
package com.quatetix.note.download;

public interface StopListener {
	public void onCancel();
}
