/*
 * Outside-touch flag shared by the dialog and its touch listener; it starts false.
 */
package aurora.lib.app;

class TouchOutsideState {

    final AuroraAlertDialog dialog;

    boolean canceledOnTouchOutside;

    TouchOutsideState(AuroraAlertDialog dialog) {
        this.dialog = dialog;
        canceledOnTouchOutside = false;
    }


}
