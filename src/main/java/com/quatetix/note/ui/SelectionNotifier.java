package com.quatetix.note.ui;

/**
 * Defers the selection notification until pending data changes have been handled.
 */
class SelectionNotifier implements Runnable {
	final PLA_AdapterView adapterView;

	/**
	 * Reposts itself while the adapter view has unhandled data changes, so listeners see the
	 * selection only after they are applied.
	 */
	SelectionNotifier(PLA_AdapterView adapterView) {
		this.adapterView = adapterView;
	}

	@Override
	public void run() {
		if (adapterView.dataChanged) {
			// With no adapter the retry stops and no selection is fired.
			if (adapterView.getAdapter() != null) {
				// Posting again runs this after the messages already queued, by which time the
				// layout may have applied the change.
				adapterView.post(this);
			}
		} else {
			adapterView.fireOnSelected();
			adapterView.performAccessibilityActionsOnSelected();
		}
	}
}
