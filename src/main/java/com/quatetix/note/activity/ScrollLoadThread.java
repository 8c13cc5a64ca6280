/*
 * Worker thread: loads LabelTabActivity's next page, then has its handler append it.
 */
package com.quatetix.note.activity;

class ScrollLoadThread extends Thread {

	final LabelTabScrollListener owner;

	ScrollLoadThread(LabelTabScrollListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadNextPage();
		owner.activity.handler.requestAppend();
	}
}
