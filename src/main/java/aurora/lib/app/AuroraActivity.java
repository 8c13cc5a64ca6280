/*
 * Base activity that wraps a caller's layout in an Aurora action bar frame and adds three kinds of
 * menu plus an animated search bar. setupContent, or showMenu and showMenuWithStyle, must run
 * first: it installs either the custom-bar layout or a default layout chosen by contentType, finds
 * windowLayout and the bar host, and builds the search views when asked. Menus come from a menu
 * XML: loadMenuXml fills menuItems and menuIndexMap, and createMenuPopup turns them into a
 * bottom-bar popup or a list popup, while a separate overflow popup, built in onCreate, takes
 * items added in code. Showing the list or overflow popup adds a cover view to windowLayout, and
 * dismissing removes it. The back key closes open popups, then the search bar; enterSearch and
 * hideSearchBar slide the bar host by 42dp and use searchAnimating and searchPendingExit to keep
 * their calls alternating.
 */
package aurora.lib.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import aurora.lib.widget.ActionBarItem;
import aurora.lib.widget.ActionBarItemType;
import aurora.lib.widget.ActionBarMode;
import aurora.lib.widget.AuroraActionBar;
import aurora.lib.widget.AuroraActionBarHost;
import aurora.lib.widget.AuroraActionBottomBarPopup;
import aurora.lib.widget.AuroraCustomActionBar;
import aurora.lib.widget.AuroraSearchView;
import aurora.lib.widget.BottomBarMenuAdapter;
import aurora.lib.widget.ItemToggleAdapter;
import aurora.lib.widget.MenuAdapter;
import aurora.lib.widget.MenuItemData;
import aurora.lib.widget.MenuPopupWindow;
import aurora.lib.widget.MenuStyle;
import aurora.lib.widget.OnBarItemSelectedListener;
import aurora.lib.widget.OnIndexChangedListener;
import aurora.lib.widget.OnMenuItemSelectedListener;
import aurora.lib.widget.OnMenuKeyListener;
import aurora.lib.widget.PopupMenu;
import aurora.lib.widget.WidgetConstants;
import aurora.lib.widget.WindowDimmer;

import com.quatetix.resources.AnimResources;
import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.DrawableIds;
import com.quatetix.resources.LayoutIds;
import com.quatetix.resources.StyleIds;
import com.quatetix.resources.util.DensityUtil;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AuroraActivity extends Activity implements OnMenuKeyListener {
    /**
     * Layout style, replaced by setupContent; getContentLayoutId reads it to pick the default
     * layout, and the search animations read it to choose between the custom bar host and the
     * normal one.
     */
    ActionBarMode contentType;

    /**
     * Cached by getAuroraActionBar on first use.
     */
    AuroraActionBar actionBar;
    AuroraActionBarHost actionBarHost;
    AuroraCustomActionBar customActionBar;
    LinearLayout customActionBarHost;

    /**
     * Root frame of the installed layout; the search container and the cover view are added to it,
     * so setupContent must set it before search or menus are shown.
     */
    private FrameLayout windowLayout;
    private View contentView;
	private AuroraActionBottomBarPopup bottomBarPopup;
	private PopupMenu menuPopup;
	private MenuPopupWindow overflowPopup;

	private ArrayList<MenuItemData> menuItems;

	private ItemToggleAdapter menuAdapter;


	/**
	 * Maps each menu item id to its position in menuItems; rebuilt by loadMenuXml and handed to
	 * the popup as its position map. A repeated id keeps the later position.
	 */
	private Map<Integer, Integer> menuIndexMap;

	private ItemToggleAdapter bottomBarAdapter;

	private OnIndexChangedListener menuCallback;
    private OnBarItemSelectedListener actionBarListener;

    //search view fields
    FrameLayout searchContainer;
    LinearLayout searchBar;
    Button cancelButton;
    AuroraSearchView searchView;
    View searchRootView;
    View searchBackground;
    LinearLayout cancelButtonBar;

    /**
     * Latest cover made by showCover; hideCover removes only this one.
     */
    private View coverView = null;
	private ArrayList<MenuItemData> pendingMenuItems = new ArrayList<>();
	private Boolean popupShowable = true;
	private Map<Integer, Integer> indexCache = new HashMap<>();
	private Boolean defaultEnabled = true;

    /**
     * True from the start of an enter or exit animation until its listener clears it; enterSearch
     * and hideSearchBar do nothing while it is set.
     */
    boolean searchAnimating = false;
    /**
     * Set by enterSearch and cleared by hideSearchBar, so an exit runs only after an enter.
     */
    private boolean searchPendingExit = false;
    boolean actionBarVisible = true;
    private boolean searchEnabled = false;
	/**
	 * Id of the menu XML last loaded; 0 means none yet, so the first switchMenu call with a
	 * nonzero id loads it.
	 */
	private int currentMenuId = 0;
    boolean movedOutside = false;
    Drawable defaultBackground = null;
    private Drawable customSearchBackground = null;
    private Animation searchLayoutEnterAnim;
    private Animation searchWidgetEnterAnim;
    private Animation searchButtonEnterAnim;
    private Animation searchLayoutExitAnim;
    private Animation searchWidgetExitAnim;
    private Animation searchButtonExitAnim;
    SearchQueryCallback searchStateListener;
    SearchCloseCallback visibilityListener;
    SearchBackCallback searchBackCallback;
    SearchIconCallback searchIconCallback;

	private WindowDimmer windowDimmer;
	private Animation coverAnimation;
	/**
	 * -1 keeps the 250 ms slide and the loaded durations of the search animations; any other value
	 * overrides them.
	 */
	private long animationDuration = -1;
	/**
	 * Background of the cover view, a translucent black in ARGB form.
	 */
	private int coverColor = 0xA5000000;


    /**
     * Uses the Normal action bar mode.
     */
    public AuroraActivity() {
        this(ActionBarMode.Normal);
    }

    public AuroraActivity(ActionBarMode contentType) {
        this.contentType = contentType;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once here; every later enter and exit reuses these instances.
        loadSearchAnimations();
		// The overflow popup exists from onCreate on, so addOverflowItem and toggleMenu work
		// before any menu XML is loaded; its dismissal goes through PopupDismissListener and the
		// menu key reaches onMenuKeyPressed.
		overflowPopup = new MenuPopupWindow(this, StyleIds.PopupAnimation, LayoutIds.aurora_menu_layout);
		overflowPopup.setOnDismissListener(new PopupDismissListener(this));
		overflowPopup.setMenuListener(this);
	}

	/**
	 * Defines the initial Android Menu that'll allow AuroraActivity to Inflate the aurora ActionBar menu
	 * @see #readMenuItem(android.content.res.XmlResourceParser)
	 */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single placeholder item keeps the options menu from being empty, so the menu key leads
		// on to onMenuOpened, where the Aurora popup is shown instead.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Reads a single menu item defined in a menu xml file and inserts the item into an internal list
	 * @param menuXml Parser positioned on a start tag of the menu xml
	 * @see PopupMenu#setPositionMap(java.util.Map)
	 */
	private void readMenuItem(XmlResourceParser menuXml) {
		// Only item tags are read; the menu root and any other start tags pass through with no
		// effect.
		if (WidgetConstants.ITEM_TAG.equals(menuXml.getName())) {
			String itemTitle = menuXml.getAttributeValue(WidgetConstants.ANDROID_NS, WidgetConstants.TITLE_TAG);
			// The icon attribute's id is stored as the item's order.
			String itemOrder = menuXml.getAttributeValue(WidgetConstants.ANDROID_NS, WidgetConstants.ICON_TAG);
			String itemId = menuXml.getAttributeValue(WidgetConstants.ANDROID_NS, WidgetConstants.ID_TAG);

			MenuItemData menuItem = new MenuItemData();
			if (itemTitle != null) {
				// The title and icon attributes must arrive as "@" plus a decimal resource id,
				// otherwise Integer.valueOf throws and loadMenuXml fails with an InflateException.
				menuItem.setGroupId(Integer.valueOf(itemTitle.replace("@", "")));
				// The title id also serves as the group id and is resolved to the string shown in
				// the menu.
				menuItem.setTitle(getResources().getString(menuItem.getGroupId()));
			}
			if (itemOrder != null) {
				menuItem.setOrder(Integer.valueOf(itemOrder.replace("@", "")));
			}
			if (itemId != null) {
				menuItem.setItemId(Integer.valueOf(itemId.replace("@", "")));
			}
			menuItems.add(menuItem);
			menuIndexMap.put(menuItem.getItemId(), menuItems.indexOf(menuItem));
		}
	}

	/**
	 * Tests a touch, in the view's own coordinates, against the view's bounds widened by the
	 * window touch slop on every side. With a slop of 16 px and a 300 px wide view, x = 310 counts
	 * as inside and x = 317 as outside.
	 */
	boolean isTouchOutside(Context context, MotionEvent event, View view) {
		int dismissTolerance = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		int x = (int) event.getX();
		int y = (int) event.getY();
		return x < -dismissTolerance
				|| y < -dismissTolerance
				|| x > view.getWidth() + dismissTolerance
				|| y > view.getHeight() + dismissTolerance;
	}
	
	/**
	 * Closes the open popups tied to the action bar and reports whether any was closed, starting
	 * from the handled value passed in. When an action bar exists, the three popup arguments are
	 * replaced by its own popups, so callers can pass null. The checks are not chained with else,
	 * so one back press can close several popups at once.
	 */
	private boolean dismissPopups(AuroraActionBottomBarPopup actionBarMenu, AuroraActionBottomBarPopup bottomBarPopup, PopupMenu popupMenu, boolean handled) {
		if (actionBar != null) {
			popupMenu = getMenuPopup();
			actionBarMenu = actionBar.getActionBarMenu();
			bottomBarPopup = actionBar.getAuroraActionBottomBarMenu();
		}
		if (actionBarMenu != null && actionBarMenu.isShowing()) {
			actionBar.dismissActionBarMenu();
			handled = true;
		}
		if (actionBar != null && actionBar.needsBackHandling()) {
			actionBar.handleBack();
			handled = true;
		}
		if (bottomBarPopup != null && bottomBarPopup.isShowing()) {
			bottomBarPopup.dismiss();
			// The action bar is told the bottom bar menu closed, so its state matches the popup.
			getAuroraActionBar().onBottomBarMenuDismissed();
			handled = true;
		}
		if (popupMenu != null && popupMenu.isShowing()) {
			dismissMenus();
			handled = true;
		}
		return handled;
	}

	/**
	 * Animates the transparent cover view in and out of the screen
	 * @param animRes The anim resource used to animate the transparent cover view
	 */
	private void animateCover(int animRes) {
		// Any failure, for example no coverView yet, is printed and swallowed so menu dismissal
		// carries on.
		try {
			coverAnimation = AnimationUtils.loadAnimation(this, animRes);
			coverView.startAnimation(coverAnimation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Load the menu layout xml and parses each menu item, calls readMenuItem to insert it into an internal list
	 * @see #readMenuItem(android.content.res.XmlResourceParser)
	 */
	private void loadMenuXml(int menuId) {
		// Fresh collections on every call, so loading another menu replaces the items rather than
		// appending to them.
		menuItems = new ArrayList<>();
		menuIndexMap = new HashMap<>();
		XmlResourceParser xmlResourceParser = null;
		try {
			xmlResourceParser = getResources().getXml(menuId);
			// This first next() moves past the start of the document, so the loop begins at the
			// root tag.
			xmlResourceParser.next();
			int eventType = xmlResourceParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					readMenuItem(xmlResourceParser);	
				}
				eventType = xmlResourceParser.next();
			}
		} catch (Exception e) {
			// Any parse or number-format failure surfaces as an InflateException carrying the
			// cause; the finally block closes the parser either way.
			throw new InflateException("Error inflating menu XML", e);
		} finally {
			if (xmlResourceParser != null) {
				xmlResourceParser.close();
			}
		}
	}

    private void ensureContentView() {
        // A layout is set only while no bar host has been found, so repeated calls leave the
        // current content alone.
        if (!hasActionBarHost()) {
        	setContentView(getContentLayoutId());
        }
    }

    private boolean hasActionBarHost() {
        return actionBarHost != null;
    }

    /*------------------------------------------------------search important code start-------------------------------------------------*/

    private void initSearchView() {
        // Inflated with no parent and then added to windowLayout, so the findViewById calls below
        // can reach its children; windowLayout must already be set.
        searchContainer = (FrameLayout) LayoutInflater.from(this).inflate(LayoutIds.aurora_searchview_activity, null);
        windowLayout.addView(searchContainer);
        cancelButton = (Button) findViewById(AuroraIds.aurora_activity_searchviewcancelbtn);
        cancelButton.setOnClickListener(new SearchIconClickListener(this));
        searchBar = (LinearLayout) findViewById(AuroraIds.aurora_activity_searchviewbar);
        cancelButtonBar = (LinearLayout) findViewById(AuroraIds.cancelbuttonlinear);
        cancelButtonBar.setOnTouchListener(new SearchTouchListener(this));
    }

    /**
     * enterSearch and hideSearchBar reuse these instances and may change their durations.
     */
    private void loadSearchAnimations() {
        searchLayoutEnterAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewlayout_enter);
        searchWidgetEnterAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewwidget_enter);
        searchButtonEnterAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewbutton_enter);
        searchLayoutExitAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewlayout_exit);
        searchWidgetExitAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewwidget_exit);
        searchButtonExitAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewbutton_exit);
    }

    private void hideSearchBar() {
        // This goes ahead only when search is enabled, a search was entered and has not already
        // been closed, and searchAnimating is false.
        if (!(!searchEnabled || searchAnimating || !searchPendingExit)) {
            searchPendingExit = false;
            if (customSearchBackground != null) {
                searchBar.setBackground(customSearchBackground);
            } else {
                searchBar.setBackgroundResource(DrawableIds.aurora_activity_searchbar_bg2);
            }
            // The bar host slides from 42dp above back to 0; at density 3.0 that is from -126 px
            // to 0.
            float dim = DensityUtil.dipToPx(this, 42.0F);
            ObjectAnimator animation;
            if (this.contentType == ActionBarMode.NEW_COSTOM) {
                animation = ObjectAnimator.ofFloat(customActionBarHost, "TranslationY", new float[]{-dim, 0.0F});
            } else {
                animation = ObjectAnimator.ofFloat(actionBarHost, "TranslationY", new float[]{-dim, 0.0F});
            }
            if (this.animationDuration != -1L) {
                animation.setDuration(this.animationDuration);
            } else {
                animation.setDuration(250L);
            }
            animation.addListener(new SearchHideAnimatorListener(this));
            animation.start();
            cancelButton.startAnimation(searchButtonExitAnim);
            searchRootView.startAnimation(searchWidgetExitAnim);
            searchContainer.startAnimation(searchLayoutExitAnim);
            if (animationDuration != -1L) {
                searchButtonExitAnim.setDuration(animationDuration);
                searchLayoutExitAnim.setDuration(animationDuration);
            }
            // searchAnimating is set for the hide animation as for the enter one; each animation's
            // listener clears it when it ends.
            searchAnimating = true;
        }
    }

    /*------------------------------------------------------search important code end-------------------------------------------------*/
    public ActionBarItem createMenuView(ActionBarItemType type, int index) {
        // getAuroraActionBar may install the default layout first if none is set.
        return getAuroraActionBar().addItem(type, index);
    }

    /**
     * Sets the content layout with the normal action bar
     * @param id layout resource of the content
     */
    public void showMenu(int id) {
        showMenuWithStyle(id, ActionBarMode.Normal);
    }

    /**
     * When the id matches the one already loaded, reloading is skipped and only the bottom bar
     * menu is reset; a new id reloads the XML and rebuilds the popup from the fresh items.
     */
    public void switchMenu(int menuId, int layoutId) {
		if (currentMenuId == menuId) {
			getAuroraActionBar().setActionBottomBarMenu(false);
		} else {
			currentMenuId = menuId;
			loadMenuXml(currentMenuId);
			createMenuPopup(layoutId);
		}
    }

    public void showMenuWithStyle(int layoutId, ActionBarMode contentType) {
        setupContent(layoutId, contentType, false);
    }

    /**
     * For NEW_COSTOM a fixed layout is set and the custom bar inflates layoutId itself. Otherwise
     * contentType is stored first because ensureContentView reads it through getContentLayoutId,
     * then the bar host is located and layoutId is inflated into the emptied content holder.
     * searchEnabled follows isSearched, so a later call without search turns enterSearch off.
     */
    public void setupContent(int layoutId, ActionBarMode contentType, boolean isSearched) {
        if (contentType == ActionBarMode.NEW_COSTOM) {
            this.contentType = contentType;
            setContentView(LayoutIds.aurora_activity_content_layout);
            customActionBar = (AuroraCustomActionBar) findViewById(AuroraIds.aurora_custom_action_bar_layout);
            if (customActionBar != null) {
                customActionBar.setActivity(this);
                customActionBar.configure(false, 0);
                customActionBar.setContentLayout(layoutId);
            }
            windowLayout = (FrameLayout) findViewById(AuroraIds.windowLayout);
            // The custom layout's host is looked up by the same id the normal path uses for its
            // bar host.
            customActionBarHost = (LinearLayout) findViewById(AuroraIds.aurora_action_bar_host);
        } else {
            this.contentType = contentType;
            ensureContentView();
            initActionBarHost();
            FrameLayout holder = getContentHolder();
            // Clearing first lets setupContent be called again to swap content without stacking
            // layouts.
            if (holder.getChildCount() > 0) {
                holder.removeAllViews();
            }
            // Inflating with a parent attaches the layout to the holder and returns the holder,
            // not the layout's root view.
            this.contentView = LayoutInflater.from(this).inflate(layoutId, holder);
            setContentView(this.windowLayout);
        }
        searchEnabled = isSearched;
        if (isSearched) {
            initSearchView();
            bindSearchView();
        }
    }

    /**
     * Adds a TextView item to the main overflow menu
     * @see aurora.lib.widget.MenuPopupWindow#addTextItem(int, CharSequence, OnMenuItemSelectedListener)
     */
    public void addOverflowItem(int id, CharSequence title, OnMenuItemSelectedListener callback) {
        overflowPopup.addTextItem(id, title, callback);
    }

    /**
     * Sets the listener for the search state
     * @see SearchQueryCallback
     * @param listener
     */
    public void setSearchStateListener(SearchQueryCallback listener) {
        searchStateListener = listener;
    }

    public void setVisibilityListener(SearchCloseCallback listener) {
        this.visibilityListener = listener;
    }

    /**
     * Sets the MenuAdapter for the main onscreen menu Items
     * @see aurora.lib.widget.ItemToggleAdapter
     * @param adapter
     */
    public void setMenuAdapter(ItemToggleAdapter adapter) {
        // Outside bottom-bar mode createMenuPopup replaces this adapter, so a custom one has to be
        // set after that call.
        menuAdapter = adapter;
    }

    public void setMenuCallback(OnIndexChangedListener callback) {
        menuCallback = callback;
    }

    /**
     * Controls the visibility of the ActionBar whilst the Search Layout animates
     * @param visible True / False
     */
    public void setActionBarVisible(boolean visible) {
        // Closes an open search bar as a side effect, subject to hideSearchBar's own checks.
        actionBarVisible = visible;
        hideSearchBar();
    }

	/**
	 * Opens the overflow popup along the bottom of the window with a cover behind it, or closes
	 * both when it is already up.
	 */
	public void toggleMenu() {
		if (overflowPopup != null) {
			if (overflowPopup.isShowing()) {
				Log.e("mm","----------------");
				dismissMenus();
			} else {
				overflowPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				showCover();
			}
		}
	}

	/**
	 * Null, and any mode without its own case, Normal and NEW_COSTOM among them, fall back to the
	 * normal layout.
	 */
	public int getContentLayoutId() {
		int layoutId;
		if (contentType == null) {
			layoutId = LayoutIds.aurora_content_normal;
		} else {
			switch (contentType) {
				case Dashboard:
					layoutId = LayoutIds.aurora_content_dashboard;
					break;
				case Empty:
					layoutId = LayoutIds.aurora_content_empty;
					break;
				case Custom:
					layoutId = LayoutIds.aurora_content_custom;
					break;
				default:
					layoutId = LayoutIds.aurora_content_normal;
					break;
			}
		}
		return layoutId;
	}

	public void showNormalMenu(int menuId) {
		switchMenu(menuId, LayoutIds.aurora_menu_normal);
	}

    @Override
    public void onMenuKeyPressed(boolean enabled) {
        // Only the overflow popup is closed; the enabled flag is not consulted.
        if (overflowPopup != null && overflowPopup.isShowing()) {
            overflowPopup.dismiss();
        }
    }

    public void enableSearch() {
        // Same search setup as setupContent with isSearched set, for a layout that is already
        // installed.
        searchEnabled = true;
        initSearchView();
        bindSearchView();
    }

	/**
	 * Builds the popup from the items of the last loadMenuXml, so it must follow that call;
	 * menuCallback is passed in at construction, so setMenuCallback has to come first to take
	 * effect. In bottom-bar mode the popup is registered with the action bar; otherwise a list
	 * popup replaces any adapter set through setMenuAdapter and is sized to its content.
	 */
	public void createMenuPopup(int layoutId) {
		if (getAuroraActionBar().isBottomBarMode()) {
			bottomBarAdapter = new BottomBarMenuAdapter(this, menuItems);
			bottomBarPopup = new AuroraActionBottomBarPopup(this, getAuroraActionBar(), menuCallback, bottomBarAdapter, StyleIds.ActionBottomBarPopupAnimation, layoutId);
			bottomBarPopup.setPositionMap(menuIndexMap);
			getAuroraActionBar().setAuroraActionBottomBarMenu(bottomBarPopup);
			bottomBarPopup.update();
			getAuroraActionBar().setActionBottomBarMenu(false);
		} else {
			menuAdapter = new MenuAdapter(this, menuItems);
			menuPopup = new PopupMenu(this, menuCallback, menuAdapter, StyleIds.PopupAnimation, layoutId);
			menuPopup.setPositionMap(menuIndexMap);
			menuPopup.setListViewHeightToContent(menuPopup.listView);
			menuPopup.update();

			windowDimmer = new WindowDimmer(this);
		}
	}

	public AuroraSearchView getSearchView() {
        return searchView;
    }

    /**
	 * Shows the menu popup's item with this id again
	 * @param itemId The id of the item inside the PopupAdapter
	 */
	public void showMenuItem(int itemId) {
		// menuPopup is built only outside bottom-bar mode, so this needs that mode and a loaded
		// menu.
		menuPopup.onItemShown(itemId);
	}

    public View getSearchBackground() {
        return searchBackground;
    }

    /**
	 * Hides the menu popup's item with this id
	 * @param itemId The id of the item inside the PopupAdapter
	 */
	public void hideMenuItem(int itemId) {
		// Same precondition as showMenuItem.
		menuPopup.onItemHidden(itemId);
	}

    /**
     * The widgets come from the search layout that initSearchView added, so this must run after
     * it; the background gets a CloseClickListener and query changes go to SearchQueryListener.
     */
    public void bindSearchView() {
        searchView = (AuroraSearchView) findViewById(AuroraIds.aurora_activity_searchviewwidget);
        searchBackground = findViewById(AuroraIds.aurora_activity_searchview_background);
        searchRootView = searchView;
        if (searchBackground != null) {
            searchBackground.setOnClickListener(new CloseClickListener(this));
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    public void initActionBarHost() {
        windowLayout = (FrameLayout) findViewById(AuroraIds.windowLayout);
        actionBarHost = (AuroraActionBarHost) findViewById(AuroraIds.aurora_action_bar_host);
        // The default layouts must contain a bar host with this id; without one, setup stops here
        // with a RuntimeException.
        if (actionBarHost == null) {
            throw new RuntimeException("Your content must have an ActionBarHost whose id attribute is R.id.aurora_action_bar_host");
        } else {
            actionBarHost.getActionBar().setOnAuroraActionBarListener(this.actionBarListener);
        }
    }
    
    public FrameLayout getContentHolder() {
        // The custom mode has no bar host, so its content sits in the custom bar's bottom frame.
        if (contentType == ActionBarMode.NEW_COSTOM) {
            return (FrameLayout) findViewById(AuroraIds.aurora_custom_action_bar_bottom_widget);
        }
        ensureContentView();
        return actionBarHost.getContentView();
    }

    public AuroraActionBar getAuroraActionBar() {
        // Installs the default layout for contentType if none is set and caches the host, so a
        // later setupContent keeps that layout.
        ensureContentView();
        if (actionBar == null) {
            if (actionBarHost == null) {
                actionBarHost = (AuroraActionBarHost) findViewById(AuroraIds.aurora_action_bar_host);
            }
            actionBar = actionBarHost.getActionBar();
        }
        return actionBar;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public void enterSearch() {
        // Runs only when the search views exist and no search animation is running; it marks the
        // search as open so hideSearchBar can close it later.
        if (searchEnabled && !searchAnimating) {
            searchPendingExit = true;
            if (customSearchBackground != null) {
                searchBar.setBackground(customSearchBackground);
            } else {
                searchBar.setBackgroundResource(DrawableIds.aurora_activity_searchbar_bg2);
            }
            float dim = DensityUtil.dipToPx(this, 42.0F);
            Animation searchAnimation = new TranslateAnimation(0.0F, 0.0F, dim, 0.0F);
            searchAnimation.setFillAfter(true);
            searchAnimation.setDuration(250L);
            searchAnimation.setInterpolator(new DecelerateInterpolator());
            Animation actionBarAnim = AnimationUtils.loadAnimation(this, AnimResources.aurora_activity_searchviewactionbar_enter);
            if (animationDuration != -1L) {
                searchAnimation.setDuration(animationDuration);
                actionBarAnim.setDuration(animationDuration);
            }
            if (contentType == ActionBarMode.NEW_COSTOM) {
                // The host is moved up 42dp at once while the TranslateAnimation starts 42dp
                // lower, so it is first drawn in place and then glides up; fillAfter keeps it
                // there. At density 2.0 the host sits at -84 px and the animation runs from +84 to
                // 0.
                customActionBarHost.setTranslationY(-dim);
                customActionBarHost.startAnimation(searchAnimation);
                customActionBar.startAnimation(actionBarAnim);
            } else {
                actionBarHost.setTranslationY(-dim);
                actionBarHost.startAnimation(searchAnimation);
                getAuroraActionBar().startAnimation(actionBarAnim);
            }
            // The search layout and its background become visible before their enter animations
            // start.
            searchContainer.setVisibility(View.VISIBLE);
            searchBackground.setVisibility(View.VISIBLE);
            searchAnimation.setAnimationListener(new SearchAnimationListener(this));
            cancelButton.startAnimation(searchButtonEnterAnim);
            searchRootView.startAnimation(searchWidgetEnterAnim);
            searchContainer.startAnimation(this.searchLayoutEnterAnim);
            if (this.animationDuration != -1L) {
                this.searchLayoutEnterAnim.setDuration(animationDuration);
                this.searchButtonEnterAnim.setDuration(animationDuration);
                this.searchWidgetEnterAnim.setDuration(animationDuration);
            }
            searchAnimating = true;
        }
    }

    public void exitSearch() {
        hideSearchBar();
    }

	/**
	 * Dismisses the open menu popups and removes the cover view
	 */
	public void dismissMenus() {
		if (menuPopup != null && menuPopup.isShowing()) {
			menuPopup.dismiss();
		}
		if (overflowPopup != null && overflowPopup.isShowing()) {
			overflowPopup.dismiss();
		}
		hideCover();
	}


	/**
	 * Adds the view to the main content and displays it, animates it
	 */
	public void showCover() {
		// A new cover is built on every call, sized to fill windowLayout and added last, so it
		// draws above the content.
		coverView = new TextView(this);
		coverView.setBackgroundColor(coverColor);
		coverView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		windowLayout.addView(coverView);
		animateCover(AnimResources.aurora_menu_cover_enter);
	}


	/**
	 * Removes the view from the main content and hides it, animates it
	 */
	public void hideCover() {
		// Removal is skipped when there is no cover or no window layout, but the exit animation is
		// still attempted.
		if (coverView != null && windowLayout != null) {
			windowLayout.removeView(coverView);
		}
		animateCover(AnimResources.aurora_menu_cover_exit);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Popups close first; an open search bar then consumes the key even if a popup was
			// also closed.
			handled = dismissPopups(null, null, null, false);	
			if (searchContainer != null
                    && searchContainer.getVisibility() == View.VISIBLE) {
                exitSearch();
                return true;
            }
		} else if (keyCode == KeyEvent.KEYCODE_MENU && menuCallback == null) {
			// With no menu callback the menu key is consumed here and not passed to the
			// superclass.
			return true;
		}
		// If a popup was dismissed the key is consumed and not passed on.
		return handled ? true : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// With an action bar host the popup menu replaces the system menu
		boolean defaultEnabled = true;

		// Returning false keeps the system menu closed.
		if (actionBarHost != null) {
			showPopupMenu();
			defaultEnabled = false;
		}
		return defaultEnabled;
	}
	public void showPopupMenu() {
		// The menu type is set to System even when popupShowable blocks the popup or no popup
		// exists.
		getAuroraActionBar().setMenuType(MenuStyle.System);
		if (menuPopup != null && popupShowable) {
			if (menuPopup.isShowing()) {
				dismissMenus();
			} else {
				menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				showCover();
			}
		}
	}
	public PopupMenu getMenuPopup() {
		return menuPopup;
	}


	public ItemToggleAdapter getMenuAdapter() {
		return menuAdapter;
	}

}
