/*
 * Deferred task that, when run, sets a switch's checked state to the value captured when the task
 * was constructed.
 */
package aurora.lib.widget;

class SwitchCheckRunnable implements Runnable {
    final AuroraSwitch switchView;
    private final boolean checked;

    SwitchCheckRunnable(AuroraSwitch switchView, boolean isChecked) {
        this.switchView = switchView;
        this.checked = isChecked;
    }

    @Override
    public void run() {
        switchView.setChecked(checked);
    }

}
