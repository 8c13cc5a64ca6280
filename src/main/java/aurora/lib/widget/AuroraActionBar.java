package aurora.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import aurora.lib.app.AuroraActivity;

import com.quatetix.resources.AuroraIds;

import java.util.List;

/**
 * The aurora action bar: a back item with the title, image and layout items, an overflow button
 * (the More item), an optional dashboard below the bar, the action-bar menu and the bottom-bar menu.
 * The views are taken by id from the content layout, so a layout without a back item or dashboard
 * simply has none.
 */
public class AuroraActionBar extends AuroraAbsActionBar {

	/**
	 * Set by animate before an animation starts; while it is set, taps on the title do not toggle
	 * the dashboard.
	 */
	boolean animating;
	boolean touchEnabled = true;
	View nextTitleView;
	View nextView;

	View backButton;
	View backButtonIcon;
	View backButtonLabel;
	View primaryView;
	View secondaryView;
	View targetView;
	View accessoryView;
	View overflowButton;
	View dashboardView;
	View anchorView;
	int menuOffsetY;

	List<ActionBarItem> items;
	OnActionSelectedListener actionSelectedListener;
	AuroraActionBottomBarPopup menuPopup;

	private AuroraActionBottomBarPopup bottomBarMenu;
	private boolean showBottomBarMenu;
	private MenuStyle menuType = MenuStyle.System;
	private final View.OnClickListener itemClickListener = new ItemClickListener(this);
	private final Handler dashboardHandler = new DashboardHandler(this);
	private final Handler menuHandler = new MenuHandler(this);

	public AuroraActionBar(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		items = getItems();
		anchorView = this;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(AuroraIds.aurora_action_bar_title);
		actionLayout = (LinearLayout) findViewById(AuroraIds.aurora_action_bar_option_panel);
		backButton = findViewById(AuroraIds.aurora_action_bar_home_layout);
		// A layout without the home layout leaves the back button fields null, and no back
		// handling is attached.
		if (backButton != null) {
			backButtonIcon = backButton.findViewById(AuroraIds.aurora_action_bar_home_item_back);
			backButtonLabel = backButton.findViewById(AuroraIds.aurora_action_bar_title);
			backButton.setOnTouchListener(new BackButtonTouchListener(this));
		}
		// Without a back item the title is the target: tapping it opens or closes the dashboard.
		targetView = findViewById(AuroraIds.aurora_action_bar_title_layout);
		if (targetView != null) {
			primaryView = titleView;
			accessoryView = findViewById(AuroraIds.aurora_action_bar_title_icon);
			targetView.setOnTouchListener(new ActionBarTouchHandler(this));
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	public void setTitle(int titleRes) {
		setTitle(getContext().getText(titleRes));
	}

	/**
	 * Creates an item of the given class and attaches it to this bar.
	 */
	public <T extends ActionBarItem> T newItem(Class<T> itemClass) {
		try {
			// Needs a no-argument constructor the caller can reach. Any failure, including one
			// from attach, surfaces as IllegalArgumentException naming the class.
			T item = itemClass.newInstance();
			item.attach(this);
			return item;
		} catch (Exception e) {
			throw new IllegalArgumentException(itemClass.getName(), e);
		}
	}

	/**
	 * Adds a preset image item; a click on it reports the tag. The More item opens the overflow.
	 */
	public ActionBarItem addItem(ActionBarItemType type, int tag) {
		ActionBarItem item = ActionBarItem.create(this, type);
		if (type == ActionBarItemType.More) {
			// Only one reference is kept, so a second More item replaces the first.
			overflowButton = item.getView().findViewById(AuroraIds.aurora_action_bar_item);
		}
		return addItem(item, tag);
	}

	/**
	 * Adds an item inflated from a layout, such as a text button; its views are found on the bar.
	 */
	public ActionBarItem addItem(int layoutRes, int tag) {
		return addItem(newItem(LayoutActionBarItem.class).setLayoutRes(layoutRes), tag);
	}

	private ActionBarItem addItem(ActionBarItem item, int tag) {
		item.setTag(tag);
		View view = item.getView();
		View button = view.findViewById(AuroraIds.aurora_action_bar_item);
		// Only a child with the item id gets the click listener; an item without that child shows
		// but reports no clicks.
		if (button != null) {
			button.setOnClickListener(itemClickListener);
		}
		actionLayout.addView(view);
		// Items sit in the panel and in the list in the order they were added.
		items.add(item);
		return item;
	}

	public void setOnAuroraActionBarListener(OnBarItemSelectedListener listener) {
		// A null listener clears the callback rather than wrapping null.
		actionSelectedListener = listener == null ? null : listener::onBarItemSelected;
	}

	/**
	 * The bar's context must be an AuroraActivity, or the cast throws ClassCastException.
	 */
	void showOverflow() {
		((AuroraActivity) getContext()).toggleMenu();
	}

	/** The back item was released on itself: it acts as the Back key. */
	void onBackButtonClicked() {
		((Activity) getContext()).onBackPressed();
	}

	void onTargetClicked() {
		onActionClick();
	}

	void onActionClick() {
		// Without a dashboard, taps do nothing. Taps during an animation are dropped, not queued.
		if (dashboardView != null && !animating) {
			// The toggle is sent to the handler rather than run inline, so it happens after this
			// touch has been handled.
			dashboardHandler.sendEmptyMessage(dashboardView.getVisibility() == View.VISIBLE
					? WidgetConstants.MSG_HIDE_DASHBOARD : WidgetConstants.MSG_SHOW_DASHBOARD);
		}
	}

	void onActionButtonClick() {
		// Without a menu popup the action button does nothing.
		if (menuPopup != null) {
			menuHandler.sendEmptyMessage(menuPopup.isShowing()
					? WidgetConstants.MSG_DISMISS_MENU : WidgetConstants.MSG_SHOW_MENU);
		}
	}

	void showDashboardView() {
		dashboardView.setVisibility(View.VISIBLE);
	}

	void hideDashboardView() {
		dashboardView.setVisibility(View.GONE);
	}

	void animateDashboardIn(int animRes) {
		animate(dashboardView, animRes);
	}

	void animateDashboardOut(int animRes) {
		animate(dashboardView, animRes);
	}

	void animateMenuIn(int animRes) {
		animate(this, animRes);
	}

	void animateMenuOut(int animRes) {
		animate(this, animRes);
	}

	private void animate(View view, int animRes) {
		Animation animation = AnimationUtils.loadAnimation(getContext(), animRes);
		animation.setAnimationListener(new ActionBarAnimationListener(this));
		// Set before the animation starts, so a tap that arrives before the animation listener
		// runs is already ignored.
		animating = true;
		view.startAnimation(animation);
	}

	/** True when the event lies outside the view, widened by the window touch slop. */
	boolean isOutsideTouch(Context context, MotionEvent event, View view) {
		// Example: with a slop of 16 on a 100 by 48 view, x = -10 is inside and x = 117 is
		// outside.
		int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		int x = (int) event.getX();
		int y = (int) event.getY();
		return x < -slop || y < -slop || x > view.getWidth() + slop || y > view.getHeight() + slop;
	}

	public AuroraActionBottomBarPopup getActionBarMenu() {
		return menuPopup;
	}

	public void dismissActionBarMenu() {
		menuHandler.sendEmptyMessage(WidgetConstants.MSG_DISMISS_MENU);
	}

	/** An open dashboard is closed by Back before the screen is. */
	public boolean needsBackHandling() {
		return dashboardView != null && dashboardView.getVisibility() == View.VISIBLE;
	}

	public void handleBack() {
		// The hide message is sent even when the dashboard is already gone.
		dashboardHandler.sendEmptyMessage(WidgetConstants.MSG_HIDE_DASHBOARD);
	}

	public void setMenuType(MenuStyle menuType) {
		this.menuType = menuType;
	}

	public boolean isBottomBarMode() {
		return menuType == MenuStyle.BottomBar;
	}

	public AuroraActionBottomBarPopup getAuroraActionBottomBarMenu() {
		return bottomBarMenu;
	}

	public void setAuroraActionBottomBarMenu(AuroraActionBottomBarPopup menu) {
		bottomBarMenu = menu;
	}

	public void setShowBottomBarMenu(boolean show) {
		showBottomBarMenu = show;
	}

	/** Shows or hides the bottom-bar menu as last asked. */
	public void updateBottomBarMenu() {
		// Nothing to do until a bottom-bar menu has been set.
		if (bottomBarMenu == null) {
			return;
		}
		// Acts only on a change, so repeated calls neither show the popup twice nor dismiss one
		// that is closed.
		if (showBottomBarMenu && !bottomBarMenu.isShowing()) {
			// Shown at the bottom of the root view's window, with no offset.
			bottomBarMenu.showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
		} else if (!showBottomBarMenu && bottomBarMenu.isShowing()) {
			bottomBarMenu.dismiss();
		}
	}

	public void setActionBottomBarMenu(boolean show) {
		setShowBottomBarMenu(show);
		updateBottomBarMenu();
	}

	public void onBottomBarMenuDismissed() {
		// Keeps the flag in step when the popup is closed elsewhere, so the next update does not
		// reopen it.
		showBottomBarMenu = false;
	}
}
