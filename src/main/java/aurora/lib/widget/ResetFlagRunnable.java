/*
 * When run, sets the action bar's touchEnabled back to true.
 */
package aurora.lib.widget;

class ResetFlagRunnable implements Runnable {
	final AuroraActionBar actionBar;

	ResetFlagRunnable(AuroraActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void run() {
		actionBar.touchEnabled = true;
	}
}
