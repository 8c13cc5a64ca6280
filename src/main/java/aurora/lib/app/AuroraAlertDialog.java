/*
 * A titleless alert dialog with a transparent window that passes content, buttons and key handling
 * to an AuroraAlertController, and adds its own entry animation and outside-touch dismissal. Each
 * constructor builds the controller. onCreate installs the controller's content and attaches a
 * DialogTouchOutsideListener to the decor view. show() then tilts the aurora_parentPanel view in
 * from startDegrees to flat. Cancel-on-back lives in a local flag. Cancel-on-touch-outside is
 * mirrored into a shared TouchOutsideState, which the touch listener reads.
 */
package aurora.lib.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.quatetix.R;
import com.quatetix.internal.lib.app.AuroraAlertController;
import com.quatetix.resources.util.DensityUtil;
import com.quatetix.note.util.Logger;

public class AuroraAlertDialog extends Dialog implements
        DialogInterface, Animation.AnimationListener {

    private int showDuration = 350;
    /**
     * Length of the entry rotation in milliseconds; startDegrees below is the tilt it starts from
     * before easing to 0.
     */
    private int animationDuration = 200;
    private float startDegrees = 10.0f;
    /**
     * Dialog width in dip; getPanelWidth halves it in pixels for the entry animation.
     */
    private float dialogWidth = 313;
    private boolean canceledOnTouchOutside = true;
    /**
     * Read only by onBackPressed; it starts true, so back cancels unless setCancelable(false) is
     * called.
     */
    private boolean cancelable = true;
    protected Context context;
    private boolean animateOnShow = true;
    private Window window;
    /**
     * Shared with DialogTouchOutsideListener. Its flag starts false, so outside taps dismiss only
     * after setCanceledOnTouchOutside(true) has been called.
     */
    TouchOutsideState touchOutsideState;
    AuroraAlertController alertController;

    protected AuroraAlertDialog(Context context) {
        super(context);
        this.context = getContext();
        window = getWindow();
        // The no-title feature must be requested before any content is set, or the window rejects
        // the request.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.alertController = new AuroraAlertController(context, this, getWindow());
        // Replaces the theme's window background, so only the installed layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        touchOutsideState = new TouchOutsideState(this);
    }

    protected AuroraAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.alertController = new AuroraAlertController(context, this, getWindow());
        this.context = getContext();
        window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        touchOutsideState = new TouchOutsideState(this);
    }

    /**
     * Ignores both arguments and always returns the Aurora dialog theme.
     */
    static int resolveTheme(Context context, int currentTheme) {
        return R.style.AuroraAlertDialogTheme;
    }

    /**
     * Rotates v from start to end degrees over animationDuration with deceleration. fillAfter
     * keeps the final frame, and this dialog is the listener, whose callbacks do nothing.
     */
    private void startEntryAnimation(float start, float end, View v) {
        float panelWidth = getPanelWidth();
        Rotate3dAnimation animation = new Rotate3dAnimation(v, start, end, panelWidth, 0,
                0, false);
        animation.setDuration(animationDuration);
        animation.setFillAfter(true);
        animation.setAnimationListener(this);
        animation.setInterpolator(new DecelerateInterpolator());
        v.startAnimation(animation);
    }

    private void setTouchDismissListener(View topPanel, View root) {
        if (topPanel != null) {
            root.setOnTouchListener(new DialogTouchOutsideListener(this, topPanel));
        }
    }

    /**
     * Treats v as centred on the screen and checks the raw touch point against that box.
     */
    boolean isTouchOutside(
            android.view.MotionEvent event,
            View v) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        ViewConfiguration vc = ViewConfiguration.get(context);
        @SuppressWarnings("unused") int slop = vc.getScaledWindowTouchSlop();
        int screenSize[] = DensityUtil.getScreenSize(context);
        int screenHeight = screenSize[1];
        int screenWidth = screenSize[0];
        // Example: a 1080x1920 screen and an 800x600 view give a box of x 140 to 940 and y 660 to
        // 1260. A touch at x 100 is outside, and one exactly on an edge counts as inside because
        // every test is strict.
        if (x > ((screenWidth - v.getWidth()) / 2) + v.getWidth() ||
                y > ((screenHeight - v.getHeight()) / 2) + v.getHeight() ||
                x < (screenWidth - v.getWidth()) / 2 || y < (screenHeight - v.getHeight()) / 2) {
            return true;
        }
        return false;
    }

    private float getPanelWidth() {
        // Half of dialogWidth after DensityUtil.dipToPx; it is passed to Rotate3dAnimation
        // together with the angles.
        return DensityUtil.dipToPx(context, dialogWidth) / 2;
    }

    private void startShowAnimation() {
        Window window = getWindow();
        // Looked up on the decor view; if the installed layout has no aurora_parentPanel, the
        // dialog shows without animating.
        View parentPanel = window.getDecorView().findViewById(
                R.id.aurora_parentPanel);
        if (parentPanel != null) {
            startEntryAnimation(startDegrees, 0.0f, parentPanel);
        }
    }

    public int getListPosition() {
        return alertController.listPosition;
    }

    public Button getButton(int whichButton) {
        return alertController.getButton(whichButton);
    }

    public void setCustomView(View view) {
        alertController.setView(view);
    }

    public void setMessage(CharSequence message) {
        alertController.setMessage(message);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Cancels only when cancelable is true; otherwise the back press is swallowed, because
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        if (cancelable) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // installContent must run before the lookup below, since aurora_parentPanel exists only
        // once the controller's layout is in the window.
        alertController.installContent();
        Window window = getWindow();
        View root = window.getDecorView();
        View topPanel = window.findViewById(R.id.aurora_parentPanel);
        // If no panel is found, no touch listener is set and outside taps never dismiss.
        setTouchDismissListener(topPanel, root);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees each key first; only keys it does not consume reach the default
        // Dialog handling.
        if (alertController.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (alertController.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Kept locally rather than passed to super; onBackPressed reads it.
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        // DialogTouchOutsideListener checks this copy on each touch.
        touchOutsideState.canceledOnTouchOutside = cancel;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // super keeps the window's title, and the controller shows the title in its own layout.
        alertController.setTitle(title);
    }

    /**
     * super.show() runs first so that onCreate has installed the content before the animation
     * looks for the panel. The platform's own outside-touch cancel is then forced off, leaving
     * DialogTouchOutsideListener to decide.
     */
    public void show() {
        super.show();
        Logger.log("dialog", " show() ");
        if (animateOnShow) {
            startShowAnimation();
        }
        /* 显示后开始 canceledOnTouchOutside为真的话..就View自己消失即可 */
        super.setCanceledOnTouchOutside(false);
    }
}
