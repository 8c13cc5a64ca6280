/*
 * Worker thread: loads the next page, then has the activity's handler append it.
 */
package com.quatetix.note.activity;

class Label2ScrollLoadThread extends Thread {

	final Label2ScrollListener owner;

	Label2ScrollLoadThread(Label2ScrollListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.loadNextPage();
		owner.activity.handler.requestAppend();
	}
}
