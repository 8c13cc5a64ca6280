/*
 * Shows a row of toolbar buttons in its own panel window near a point on screen, with an arrow
 * beside them. show styles the children with left, center, right or single backgrounds, measures
 * the toolbar, and adds the window above the point, or below it when above would cross the status
 * bar height. update recomputes the placement and moves the existing window, and dismiss removes
 * it. onPrepareBackground is a subclass hook that runs before the children are counted.
 */
package aurora.lib.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.DrawableIds;
import com.quatetix.resources.LayoutIds;
import com.quatetix.resources.util.ScreenUtils;

public abstract class TextToolbarPopup {
	private int positionX;
	private int positionY;

	private float density;
	protected int gapSmall;
	protected int paddingSide;
	protected int paddingVertical;

	protected WindowManager windowManager;
	protected LayoutParams layoutParams = null;

	protected View view;
	protected View toolbarView;
	protected ViewGroup toolbarGroup;
	protected LayoutInflater inflater;
	protected Context context;
	protected boolean showing = false;

	private int leftBackgroundRes;
	private int centerBackgroundRes;
	private int rightBackgroundRes;
	private Drawable singleBackground;
	protected ImageView arrowView;
	private Drawable arrowAboveDrawable;
	private Drawable arrowBelowDrawable;
	private int arrowWidth;
	private int arrowHeight;

	/**
	 * Status bar height; a popup placed above its point is clamped to no higher than this.
	 */
	private int minPositionY;
	private int arrowPaddingLeft;
	private int arrowPaddingRight;

	/**
	 * Arrow offset in dp, multiplied by density when there are two or more buttons.
	 */
	private final int baseOffset = 30;
	private int arrowOffset = baseOffset;

	/**
	 * Measures the newly inflated toolbar once, unconstrained, to read the arrow's size and its
	 * original side padding, which later placements reuse.
	 */
	public TextToolbarPopup(View view) {
		this.view = view;
		context = this.view.getContext();
		density = context.getResources().getDisplayMetrics().density;

		final Resources resources = this.view.getResources();
		leftBackgroundRes = DrawableIds.aurora_text_toolbar_left;
		centerBackgroundRes = DrawableIds.aurora_text_toolbar_center;
		rightBackgroundRes = DrawableIds.aurora_text_toolbar_right;
		singleBackground = resources
				.getDrawable(DrawableIds.aurora_text_toolbar_single);
		arrowAboveDrawable = resources
				.getDrawable(DrawableIds.aurora_text_toolbar_position_arrow_above);
		arrowBelowDrawable = resources
				.getDrawable(DrawableIds.aurora_text_toolbar_position_arrow_below);

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		initMetrics();
		minPositionY = getBarHeight();
		inflater = LayoutInflater.from(context);
		toolbarView = inflater.inflate(LayoutIds.aurora_text_toolbar, null);

		toolbarGroup = (ViewGroup) toolbarView
				.findViewById(AuroraIds.aurora_toolbar_group);
		arrowView = (ImageView) toolbarView
				.findViewById(AuroraIds.aurora_toolbar_position_arrow);

		toolbarView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		arrowWidth = arrowView.getMeasuredWidth();
		arrowHeight = arrowView.getMeasuredHeight();
		arrowPaddingLeft = arrowView.getPaddingLeft();
		arrowPaddingRight = arrowView.getPaddingRight();
	}

	/**
	 * Example with three buttons and paddingSide 36: the first gets the left background and left
	 * padding 71, the middle one the center background and 36 on both sides, and the last the
	 * right background and right padding 72. With one button the arrow offset is 0; with none,
	 * nothing is changed.
	 */
	private void updateBackgrounds() {
		onPrepareBackground();
		int N = toolbarGroup.getChildCount();
		if (N >= 2) {
			// For example, a density of 2.0 gives an offset of 60 px.
			arrowOffset = (int) (baseOffset * density);
			for (int i = 0; i < N; i++) {
				View v = toolbarGroup.getChildAt(i);
				if (i == 0) {
					v.setBackgroundResource(leftBackgroundRes);
					v.setPadding(2 * paddingSide - 1, 0, paddingSide,
							paddingVertical);
				} else if (i == N - 1) {
					v.setBackgroundResource(rightBackgroundRes);
					v.setPadding(paddingSide, 0, 2 * paddingSide, paddingVertical);
				} else {
					v.setBackgroundResource(centerBackgroundRes);
					v.setPadding(paddingSide, 0, paddingSide, paddingVertical);
				}
			}
		} else if (N == 1) {
			arrowOffset = 0;
			View v = toolbarGroup.getChildAt(0);
			v.setBackgroundDrawable(singleBackground);
			v.setPadding(2 * paddingSide, 0, 2 * paddingSide, paddingVertical);
		}
	}

	/**
	 * The scale is densityDpi over 160; at 480 dpi it is 3.0, giving gapSmall 9, paddingSide 36
	 * and paddingVertical 9.
	 */
	private void initMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		float fontScale = 1f * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		gapSmall = Math.round(3 * fontScale);
		paddingSide = Math.round(12 * fontScale);
		paddingVertical = Math.round(3 * fontScale);
	}

	private void updateArrow(int screenX, int screenY, int editHeight,
			boolean sidePopup) {
		// The padding a placement below the anchor gave the group must not count in the next one.
		toolbarGroup.setPadding(0, 0, 0, 0);
		// Remeasures after clearing the padding so that computePosition reads the group's own
		// size.
		toolbarView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		boolean above = computePosition(screenX, screenY, editHeight,
				sidePopup);

		int arrowLeft = Math.max(29, screenX - positionX
				- arrowWidth / 2 - 20);

		int arrowRight = Math.min(toolbarGroup.getMeasuredWidth() - arrowWidth
				- 15 - 14, arrowLeft);
		// When placed above, the arrow's top padding is the group height minus twice the
		// below-arrow drawable height, plus 3. When placed below, the group gets arrowOffset as
		// top padding, and the arrow gets arrowOffset plus that drawable height minus 3.
		if (above) {
			arrowView.setImageDrawable(arrowBelowDrawable);
			arrowView.setPadding(arrowPaddingLeft, toolbarGroup
					.getMeasuredHeight()
					- arrowBelowDrawable.getIntrinsicHeight() * 2 + 3, arrowPaddingRight,
					0);
		} else {
			arrowView.setImageDrawable(arrowAboveDrawable);
			toolbarGroup.setPadding(0, arrowOffset, 0, 0);
			arrowView.setPadding(arrowPaddingLeft, arrowOffset
					+ arrowBelowDrawable.getIntrinsicHeight() - 3,
					arrowPaddingRight, 0);
		}
	}

	private int getBarHeight() {
		return (int) ScreenUtils.getStatusBarHeight(context);
	}

	private boolean computePosition(int screenX, int screenY, int editHeight,
			boolean sidePopup) {
		screenX -= view.getRootView().getScrollX();
		final int width = toolbarGroup.getMeasuredWidth();
		int halfWidth = width / 2;
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		// Example with a 300 px wide group on a 1080 px screen: screenX 100 gives 100 - 150 = -50,
		// which is clamped to 0. screenX 1000 fails the fit test (1150) and gives 1080 - 300 =
		// 780.
		boolean fitHorizontal = (screenX + halfWidth) < screenWidth;
		int anchorY = 0;
		positionX = fitHorizontal ? screenX - halfWidth : screenWidth
				- toolbarGroup.getMeasuredWidth();
		positionX = Math.max(0, positionX);
		screenY -= view.getRootView().getScrollY();
		int toolbarHeight = toolbarGroup.getMeasuredHeight() + arrowHeight;

		// Returns true when the toolbar is placed above the anchor
		if ((screenY - toolbarHeight - editHeight / 2) < minPositionY) {
			// The incoming sidePopup only adds the gapSmall margin; the returned value is set by
			// the branch taken.
			if (sidePopup) {
				screenY += gapSmall;
			}
			anchorY = screenY + editHeight / 2 + 2;
			sidePopup = false;
		} else {
			anchorY = screenY - toolbarHeight - editHeight / 2;
			if (sidePopup) {
				anchorY -= gapSmall;
			}
			anchorY += 6;
			sidePopup = true;
			anchorY = Math.max(minPositionY, anchorY);
		}
		positionY = anchorY;
		Log.e("jsmith", "mPositionY:" + positionY);
		Log.e("jsmith", "mPositionY:" + positionY);
		return sidePopup;

	}

	/**
	 * Styles the buttons, then dismisses and returns if the group is empty. Otherwise it places
	 * the toolbar and adds it as a non-focusable panel window on the view's window token, at
	 * positionX and positionY from the top left.
	 */
	protected void show(int screenX, int screenY, int editHeight,
			boolean sidePopup) {
		updateBackgrounds();
		if (toolbarGroup.getChildCount() < 1) {
			dismiss();
			return;
		}
		Log.e("jsmith", "mScreenY:" + screenY);
		updateArrow(screenX, screenY, editHeight, sidePopup);
		final LayoutParams lp = new LayoutParams();
		lp.token = view.getApplicationWindowToken();
		lp.x = positionX;
		lp.y = positionY;
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		lp.format = PixelFormat.TRANSLUCENT;
		lp.type = LayoutParams.TYPE_APPLICATION_PANEL;
		if (context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
			lp.flags =WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
			lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		}else {
			lp.flags =LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
			lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED;
		}
		lp.packageName = context.getPackageName();
		// update reuses these params, so show must run before update.
		layoutParams = lp;
		windowManager.addView(toolbarView, lp);
		showing = true;
	}

	/**
	 * Does not rerun updateBackgrounds or onPrepareBackground; only the arrow and the window
	 * position are recomputed.
	 */
	protected void update(int screenX, int screenY, int editHeight,
			boolean sidePopup) {
		if (toolbarGroup.getChildCount() < 1) {
			dismiss();
			return;
		}
		updateArrow(screenX, screenY, editHeight, sidePopup);
		final LayoutParams lp = layoutParams;
		lp.x = positionX;
		lp.y = positionY;
		windowManager.updateViewLayout(toolbarView, lp);
	}

	protected abstract void onPrepareBackground();

	public boolean isShowing() {
		return showing;
	}

	/**
	 * Does nothing if the popup is not showing. The finally block clears showing even when removal
	 * throws, so a later show can add the window again.
	 */
	public void dismiss() {
		if (!showing) {
			return;
		}
		try {
			arrowView.setPadding(0, 0, 0, 0);
			windowManager.removeViewImmediate(toolbarView);
		} finally {
			showing = false;
		}
	}
}
