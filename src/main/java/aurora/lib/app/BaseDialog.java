/*
 * Runs a dialog that manages its own decor view. show leads to showWindow, which runs onCreate
 * once through ensureCreated, calls onStart, adds the decor view to the WindowManager, and starts
 * a Rotate3dAnimation on any date or time picker layout. dismiss removes the view on uiHandler's
 * thread and then calls onStop. Cancel, dismiss and show listeners are held as template Messages
 * aimed at listenerHandler, and each send copies its template so it can be sent again. Input
 * events go to the window first and fall back to this object's callbacks.
 */
package aurora.lib.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.util.DensityUtil;

/**
 * Dialog that adds its decor view to the WindowManager itself and drives menus, keys and lifecycle
 * callbacks directly. The constructor sets the window, windowManager, uiHandler and
 * listenerHandler fields that these methods use.
 */
public class BaseDialog extends Dialog implements DialogInterface, KeyEvent.Callback, View.OnCreateContextMenuListener, Window.Callback, Animation.AnimationListener {
	private ActionMode actionMode;
	protected boolean bottomAligned;
	protected boolean cancelable;
	/**
	 * Set when a cancel message is sent and cleared when showWindow adds the window, so each
	 * showing sends at most one cancel.
	 */
	private boolean cancelSent;
	private Message cancelMessage;
	Context context;
	View decorView;
	private Message dismissMessage;
	private Runnable dismissRunnable;
	private String listenerOwner;
	private DialogInterface.OnKeyListener keyListener;
	private Handler listenerHandler;
	private Message showMessage;
	private Activity activity;
	private boolean created;
	/**
	 * True only from a successful addView in showWindow until dismissWindow.
	 */
	private boolean showing;
	private boolean animate;
	private boolean showRequested;
	private float offsetDp;
	private float dimAmount;
	private int animationDuration;
	private float pickerStartDegrees;
	private Handler uiHandler;
	Window window;
	WindowManager windowManager;

	protected BaseDialog (Context context) {
		// The window Dialog makes is kept in this class's own fields, which its methods use in
		// place of Dialog's.
		super(context);
		this.context = context;
		this.window = super.getWindow();
		this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		// Bound to the constructing thread's looper; dismiss compares the calling thread against
		// it.
		this.uiHandler = new Handler();
		// Listener callbacks run as queued messages on the constructing thread's looper, never
		// inline in the call that sends them.
		this.listenerHandler = new Handler(this::handleListenerMessage);
		this.dismissRunnable = this::dismissWindow;
	}

	/**
	 * Calls the listener a dismiss (67), cancel (68) or show (69) message carries.
	 */
	private boolean handleListenerMessage (Message message) {
		switch (message.what) {
			case 67:
				((DialogInterface.OnDismissListener)message.obj).onDismiss(this);
				return true;
			case 68:
				((DialogInterface.OnCancelListener)message.obj).onCancel(this);
				return true;
			case 69:
				((DialogInterface.OnShowListener)message.obj).onShow(this);
				return true;
		}
		// Any other what value is left unhandled.
		return false;
	}

	public void onAnimationStart (Animation animation) {
	}

	public void onAnimationEnd (Animation animation) {
		// The only place this class sends the show message. The show listener therefore runs once
		// per finished picker animation, and not at all for a dialog without a date or time picker
		// layout.
		sendShowMessage();
	}

	public void onAnimationRepeat (Animation animation) {
	}

	private void startAnimation (float start, float end, View view) {
		float offset = this.getOffsetDistance();
		// The pivot is (offset, 0) with zero depth, so the view turns about a point on its top
		// edge. fillAfter keeps the last frame, and this dialog receives the end callback.
		Rotate3dAnimation animation = new Rotate3dAnimation(view, start, end, offset, 0.0F, 0.0F, false);
		animation.setDuration((long)this.animationDuration);
		animation.setFillAfter(true);
		animation.setAnimationListener(this);
		animation.setInterpolator(new DecelerateInterpolator());
		view.startAnimation(animation);
	}

	private void showAnimated () {
		// Always shows with hide false, so the pickers are animated and the decor view stays
		// visible.
		this.animate = false;
		this.showWindow(this.animate);
	}

	private void animatePickers () {
		View container = this.decorView.findViewById(AuroraIds.aurora_parentPanel);
		View datePicker = this.decorView.findViewById(AuroraIds.aurora_date_picker_layout);
		View timePicker = this.decorView.findViewById(AuroraIds.aurora_time_picker_layout);
		// A missing picker is skipped; when both are present, both animate from the same start
		// angle.
		if (datePicker != null) {
			this.startAnimation(this.pickerStartDegrees, 0.0F, datePicker);
		}
		if (timePicker != null) {
			this.startAnimation(this.pickerStartDegrees, 0.0F, timePicker);
		}
	}

	private float getOffsetDistance () {
		// Half the pixel value of offsetDp. The division is done on an int, so 25px gives 12.
		return DensityUtil.dipToPx(this.context, this.offsetDp) / 2;
	}

	public static void prepare () {
	}

	private void sendDismissMessage () {
		if (this.dismissMessage != null) {
			// Sends a copy, because a Message that has been sent cannot be sent again; the
			// template stays ready for the next dismiss.
			Message.obtain(this.dismissMessage).sendToTarget();
		}
	}

	private void sendShowMessage () {
		if (this.showMessage != null) {
			Message.obtain(this.showMessage).sendToTarget();
		}
	}

	private ComponentName getComponentName () {
		ComponentName name = null;
		Activity activity = this.activity;
		Context context = this.getContext();
		// unwrap the context chain until an activity is found
		while (activity == null && context != null) {
			if (context instanceof Activity) {
				activity = (Activity)context;
			} else if (context instanceof ContextWrapper) {
				context = ((ContextWrapper)context).getBaseContext();
			} else {
				// A context that is neither an activity nor a wrapper ends the search with no
				// name.
				context = null;
			}
		}

		if (activity != null) {
			name = activity.getComponentName();
		}

		return name;
	}

	void ensureCreated (Bundle savedInstanceState) {
		if (!this.created) {
			this.onCreate(savedInstanceState);
			// Set only after onCreate returns, so if onCreate throws, the next call runs it again.
			this.created = true;
		}
	}

	public void showWindow (boolean hide) {
		// When already showing, this only makes the decor visible again and refreshes the action
		// bar menu; no second view is added.
		if ( showing ) {
			if ( decorView != null ) {
				if ( window.hasFeature( Window.FEATURE_ACTION_BAR ) ) {
					window.invalidatePanelMenu( Window.FEATURE_ACTION_BAR );
				}
				decorView.setVisibility( View.VISIBLE );
			}
			return;
		}
		// A fresh showing may send its own cancel message again.
		cancelSent = false;
		if ( !created ) {
			ensureCreated( null );
		}
		onStart();
		decorView = window.getDecorView();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The dim amount is written into the window's own attributes, and so into any copy made
		// below.
		attributes.dimAmount = dimAmount;
		// the forward navigation flag is set on a copy so the window's own attributes stay untouched
		WindowManager.LayoutParams windowParams = ((attributes.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION) == 0) ?
				new WindowManager.LayoutParams() :
				attributes;
		if ( windowParams != attributes ) {
			windowParams.copyFrom( attributes );
			windowParams.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION;
		}
		// Bottom alignment overrides width and gravity only in the parameters passed to addView.
		if ( bottomAligned ) {
			windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			windowParams.gravity = Gravity.BOTTOM;
		}
		// hide runs in finally even when addView throws; showing becomes true only after addView
		// succeeds.
		try {
			// Pickers animate only when the window is meant to stay visible.
			if ( !hide ) {
				animatePickers();
			}
			windowManager.addView( decorView, windowParams );
			showing = true;
		} finally {
			if ( hide ) {
				hide();
			}
		}
	}

	public void addContentView (@SuppressWarnings("UnusedParameters") View content,
								@SuppressWarnings("UnusedParameters") ViewGroup.LayoutParams params) {
		window.addContentView( content, params );
	}

	void dismissWindow () {
		// Returns early when the view was never added, so a second dismiss does nothing and sends
		// no second dismiss message.
		if ( decorView == null || !showing  ) {
			return;
		}
		try {
			windowManager.removeView( decorView );
		} finally {
			if ( actionMode != null ) {
				actionMode.finish();
			}
			decorView = null;
			window.closeAllPanels();
			onStop();
			showing = false;
			sendDismissMessage();
		}
	}

	public void cancel () {
		// cancelSent limits the cancel message to one per showing, while dismiss runs on every
		// call.
		if ( !cancelSent && cancelMessage != null ) {
			cancelSent = true;
			Message.obtain(cancelMessage).sendToTarget();
		}
		dismiss();
	}

	public void closeOptionsMenu () {
		window.closePanel( Window.FEATURE_OPTIONS_PANEL );
	}

	public void dismiss () {
		Looper myLooper = Looper.myLooper();
		// On uiHandler's own thread the window is removed at once. From any other thread the
		// removal is posted, so isShowing can stay true until the handler runs.
		if ( myLooper == uiHandler.getLooper() ) {
			dismissWindow();
		} else {
			uiHandler.post(dismissRunnable);
		}
	}

	public boolean dispatchGenericMotionEvent (MotionEvent ev) {
		return window.superDispatchGenericMotionEvent( ev ) ? true : onGenericMotionEvent( ev );
	}

	public boolean dispatchKeyEvent (KeyEvent e) {
		// The key listener goes first, then the window's view hierarchy, then KeyEvent.dispatch
		// into onKeyDown and onKeyUp. That last step passes the decor's dispatcher state, which
		// the back-key tracking needs.
		return (keyListener == null || !keyListener.onKey(this, e.getKeyCode(), e)) &&
				!window.superDispatchKeyEvent(e) ? e.dispatch(this,
						decorView != null ? decorView.getKeyDispatcherState() : null, this) : true;
	}

	public boolean dispatchKeyShortcutEvent (KeyEvent ev) {
		return window.superDispatchKeyShortcutEvent( ev ) ? true : onKeyShortcut( ev.getKeyCode(), ev );
	}

	public boolean dispatchPopulateAccessibilityEvent (AccessibilityEvent event) {
		event.setClassName(this.getClass().getName());
		event.setPackageName(this.context.getPackageName());
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// Full screen only when both width and height are MATCH_PARENT; returning false reports
		// that the event text was not fully populated here.
		boolean full = params.width == WindowManager.LayoutParams.MATCH_PARENT && params.height == WindowManager.LayoutParams.MATCH_PARENT;
		event.setFullScreen(full);
		return false;
	}

	public boolean dispatchTouchEvent (MotionEvent ev) {
		return window.superDispatchTouchEvent( ev ) ? true : onTouchEvent( ev );
	}

	public boolean dispatchTrackballEvent (MotionEvent ev) {
		return window.superDispatchTrackballEvent( ev ) ? true : onTrackballEvent( ev );
	}

	public View findViewById (int id) {
		return window.findViewById( id );
	}

	public ActionBar getActionBar () {
		return null;
	}

	public View getCurrentFocus () {
		return window != null ? window.getCurrentFocus() : null;
	}

	public LayoutInflater getLayoutInflater() {
		return getWindow().getLayoutInflater();
	}

	public Window getWindow () {
		return window;
	}

	public void hide () {
		if ( decorView != null ) {
			decorView.setVisibility( View.GONE );
		}
	}

	public void invalidateOptionsMenu () {
		window.invalidatePanelMenu( Window.FEATURE_OPTIONS_PANEL );
	}

	public boolean isShowing () {
		return showing;
	}

	public void onActionModeFinished (ActionMode mode) {
		// Clears the field only when the finishing mode is the one recorded, so finishing an older
		// mode leaves a newer one in place.
		if ( mode == actionMode ) {
			actionMode = null;
		}
	}

	public void onActionModeStarted (ActionMode mode) {
		actionMode = mode;
	}

	public void onAttachedToWindow () {
	}

	public void onBackPressed () {
		if ( cancelable ) {
			cancel();
		}
	}

	public void onContentChanged () {
	}

	public boolean onContextItemSelected (MenuItem item) {
		return false;
	}

	public void onContextMenuClosed (Menu menu) {
	}

	protected void onCreate (@SuppressWarnings("UnusedParameters") Bundle savedInstanceState) {
	}

	public void onCreateContextMenu (@SuppressWarnings("UnusedParameters") ContextMenu menu,
										@SuppressWarnings("UnusedParameters") View view,
									 @SuppressWarnings("UnusedParameters") ContextMenu.ContextMenuInfo menuInfo) {
	}

	public boolean onCreateOptionsMenu (@SuppressWarnings("UnusedParameters") Menu menu) {
		return true;
	}

	public boolean onCreatePanelMenu (int featureId,
									  @SuppressWarnings("UnusedParameters") Menu menu) {
		return featureId == Window.FEATURE_OPTIONS_PANEL ? onCreateOptionsMenu( menu ) : false;
	}

	public View onCreatePanelView (@SuppressWarnings("UnusedParameters") int featureId) {
		return null;
	}

	public void onDetachedFromWindow () {
	}

	public boolean onGenericMotionEvent (@SuppressWarnings("UnusedParameters") MotionEvent event) {
		return false;
	}

	public boolean onKeyDown (int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back is tracked on key down so that onKeyUp acts only on a complete press.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			event.startTracking();
			handled = true;
		}
		return handled;
	}

	public boolean onKeyLongPress (@SuppressWarnings("UnusedParameters") int keyCode,
								   @SuppressWarnings("UnusedParameters") KeyEvent event) {
		return false;
	}

	public boolean onKeyMultiple (@SuppressWarnings("UnusedParameters") int keyCode,
								  @SuppressWarnings("UnusedParameters") int repeatCount,
								  @SuppressWarnings("UnusedParameters") KeyEvent event) {
		return false;
	}

	public boolean onKeyShortcut (@SuppressWarnings("UnusedParameters") int keyCode,
								  @SuppressWarnings("UnusedParameters") KeyEvent event) {
		return false;
	}

	public boolean onKeyUp (int keyCode, KeyEvent event) {
		boolean handled = false;
		// A canceled or untracked back press is ignored; otherwise onBackPressed cancels only when
		// cancelable is true.
		if ( keyCode == KeyEvent.KEYCODE_BACK &&
				event.isTracking() && !event.isCanceled() ) {
			onBackPressed();
			handled = true;
		}
		return handled;
	}

	public boolean onMenuItemSelected (@SuppressWarnings("UnusedParameters") int featureId,
									   @SuppressWarnings("UnusedParameters") MenuItem item) {
		return false;
	}

	public boolean onMenuOpened (@SuppressWarnings("UnusedParameters") int featureId,
								 @SuppressWarnings("UnusedParameters") Menu menu) {
		return true;
	}

	public boolean onOptionsItemSelected (@SuppressWarnings("UnusedParameters") MenuItem item) {
		return false;
	}

	public void onOptionsMenuClosed (@SuppressWarnings("UnusedParameters") Menu menu) {
	}

	public void onPanelClosed (@SuppressWarnings("UnusedParameters") int featureId,
							  @SuppressWarnings("UnusedParameters") Menu menu) {
	}

	public boolean onPrepareOptionsMenu (@SuppressWarnings("UnusedParameters") Menu menu) {
		return true;
	}

	public boolean onPreparePanel (int featureId,
								   @SuppressWarnings("UnusedParameters") View view,
								   Menu menu) {
		// Panels other than the options panel, or a null menu, are always allowed. The options
		// panel shows only when onPrepareOptionsMenu returns true and the menu has a visible item.
		return featureId != Window.FEATURE_OPTIONS_PANEL || menu == null
				|| onPrepareOptionsMenu( menu ) && menu.hasVisibleItems();
	}

	public void onRestoreInstanceState (Bundle savedInstanceState) {
		// Uses the same keys that onSaveInstanceState writes. Creating first makes sure the views
		// exist before their hierarchy state is restored. savedInstanceState must not be null.
		Bundle windowState = savedInstanceState.getBundle( "android:dialogHierarchy" );
		if ( windowState != null ) {
			ensureCreated(savedInstanceState);
			window.restoreHierarchyState(windowState);
			if ( savedInstanceState.getBoolean( "android:dialogShowing" ) ) {
				show();
			}
		}
	}

	public Bundle onSaveInstanceState () {
		Bundle state = new Bundle();
		state.putBoolean( "android:dialogShowing", showing );
		// Hierarchy state is saved only once the dialog is created, so restoring an uncreated
		// dialog leaves it uncreated and hidden.
		if ( created ) {
			state.putBundle( "android:dialogHierarchy", window.saveHierarchyState() );
		}
		return state;
	}

	public boolean onSearchRequested () {
		boolean dismissed = false;
		SearchManager manager = (SearchManager)context.getSystemService(Context.SEARCH_SERVICE);
		ComponentName componentName = this.getComponentName();
		// Search starts only when an owning activity is found and declares searchable info; the
		// dialog then dismisses itself and returns true.
		if(componentName != null && manager.getSearchableInfo(componentName) != null) {
			manager.startSearch(null, false, componentName, null, false);
			this.dismiss();
			dismissed = true;
		}
		return dismissed;
	}

	protected void onStart () {
	}

	protected void onStop () {
	}

	public boolean onTouchEvent (MotionEvent event) {
		return super.onTouchEvent( event );
	}

	public boolean onTrackballEvent (@SuppressWarnings("UnusedParameters") MotionEvent event) {
		return false;
	}

	public void onWindowAttributesChanged (WindowManager.LayoutParams params) {
		// Before showing there is no decor view, so the change stays in the attributes until the
		// next showWindow reads them.
		if ( decorView != null ) {
			windowManager.updateViewLayout( decorView, params );
		}
	}

	public void onWindowFocusChanged (@SuppressWarnings("UnusedParameters") boolean hasFocus) {
	}

	public ActionMode onWindowStartingActionMode (@SuppressWarnings("UnusedParameters") ActionMode.Callback callback) {
		return null;
	}

	public void openContextMenu (View view) {
		view.showContextMenu();
	}

	public void openOptionsMenu () {
		window.openPanel( Window.FEATURE_OPTIONS_PANEL, null );
	}

	public void registerForContextMenu (View view) {
		view.setOnCreateContextMenuListener( this );
	}

	public void setCancelMessage (Message message) {
		cancelMessage = message;
	}

	public void setCancelable (boolean cancelable) {
		this.cancelable = cancelable;
	}

	public void setCanceledOnTouchOutside (boolean cancel) {
		// Can only turn cancelable on; passing false leaves it unchanged.
		if ( cancel && !cancelable ) {
			cancelable = true;
		}
	}

	public void setContentView (int layoutResID) {
		window.setContentView(layoutResID);
	}

	public void setContentView (View view) {
		window.setContentView(view);
	}

	public void setContentView (View view, ViewGroup.LayoutParams params) {
		window.setContentView(view, params);
	}

	public void setDismissMessage (Message message) {
		dismissMessage = message;
	}

	public void setOnCancelListener (DialogInterface.OnCancelListener listener) {
		// When listenerOwner is set, replacing either the cancel or the dismiss listener throws.
		if ( listenerOwner != null ) {
			throw new IllegalStateException( "OnCancelListener is already taken by " +
					listenerOwner + " and can not be replaced." );
		}
		if ( listener != null ) {
			// Wraps the listener as a what-68 message to listenerHandler; null removes it, as
			// setCancelMessage(null) would.
			cancelMessage = listenerHandler.obtainMessage( 68, listener );
		} else {
			cancelMessage = null;
		}
	}

	public void setOnDismissListener (DialogInterface.OnDismissListener listener) {
		if ( listenerOwner != null ) {
			throw new IllegalStateException( "OnDismissListener is already taken by " +
					listenerOwner + " and can not be replaced." );
		}
		if ( listener != null ) {
			dismissMessage = listenerHandler.obtainMessage( 67, listener );
		} else {
			dismissMessage = null;
		}
	}

	public void setOnKeyListener (DialogInterface.OnKeyListener listener) {
		keyListener = listener;
	}

	public void setOnShowListener (DialogInterface.OnShowListener listener) {
		// Unlike cancel and dismiss, the show listener is not guarded by listenerOwner.
		if ( listener != null ) {
			showMessage = listenerHandler.obtainMessage( 69, listener );
		} else {
			showMessage = null;
		}
	}

	public void setTitle (int titleId) {
		setTitle( context.getText( titleId ) );
	}

	public void setTitle (CharSequence title) {
		// The title goes on both the window and its layout parameters; showWindow copies those
		// parameters into addView.
		window.setTitle( title );
		window.getAttributes().setTitle( title );
	}

	public synchronized void show () {
		showRequested = true;
		showAnimated();
	}

	public void takeKeyEvents (boolean get) {
		window.takeKeyEvents( get );
	}

	public void unregisterForContextMenu (View view) {
		view.setOnCreateContextMenuListener( null );
	}
}
