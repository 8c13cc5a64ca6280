/*
 * Shows a bottom bar of one to five menu items in a popup and fills it from an adapter.
 * updateItems copies the adapter's item list. findViews then looks up the views for that count and
 * attaches touch listeners, and bindItems sets icons, labels and click listeners. Three or fewer
 * items use an image, a text and a layout per slot, while four or five use images only. The slot
 * views are package-visible so that the per-slot touch listeners can mirror pressed state between
 * a slot's image and text. BottomBarItemClickListener writes selectedIndex back into this object.
 */
package aurora.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quatetix.resources.AuroraIds;

public class AuroraActionBottomBarPopup extends MenuPopupWindow2 {

	private ViewGroup rootView;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	private LinearLayout firstLayout;
	private LinearLayout secondLayout;
	private LinearLayout thirdLayout;
	private ImageView fourthImage;
	private ImageView fifthImage;
	/**
	 * Slot index of the last tapped item. It is set by BottomBarItemClickListener before that
	 * listener reads the item from the adapter.
	 */
	int selectedIndex;
	/**
	 * One shared listener serves every image, text and layout, and it tells them apart by view id.
	 */
	private View.OnClickListener itemClickListener = new BottomBarItemClickListener(this);
	/**
	 * Scratch references that bindItems reuses for the slot it is binding.
	 */
	private TextView currentText;
	private ImageView currentImage;

	/**
	 * Only inflates and configures the popup. No items are bound until updateItems runs, and
	 * updateItems needs the adapter to be set first.
	 */
	public AuroraActionBottomBarPopup(AuroraActionBar bar, Context context, int layoutId, int animStyle) {
		super(context);
		initView(context, layoutId, animStyle);
	}

	public AuroraActionBottomBarPopup(Context context, AuroraActionBar actionBar, OnIndexChangedListener listener,
			ItemToggleAdapter adapter, int animStyle, int layoutId) {
		this(actionBar, context, layoutId, animStyle);
		this.adapter = adapter;
		this.listener = listener;
		this.actionBar = actionBar;
		// Must come after the adapter is assigned, because updateItems reads the adapter's item
		// list.
		updateItems(this.adapter.getCount());
	}

	private void initView(Context context, int layoutId, int animStyle) {
		this.context = context;
		// Inflated with no parent. initPopup then receives it as the popup's content.
		rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);

		initPopup(rootView, animStyle);
		// The root view takes focus, including in touch mode, while the window is set
		// non-focusable and ignores outside touches. The key listener on this root view hides the
		// bar on MENU or BACK.
		rootView.setFocusable(true);
		rootView.setFocusableInTouchMode(true);
		setFocusable(false);
		setOutsideTouchable(false);
		rootView.setOnKeyListener(new PopupKeyListener(this));
	}

	// True when the event lies outside the view's bounds, widened by the window touch slop.
	boolean isOutsideTouch(Context context, MotionEvent event, View view) {
		final int x = (int)event.getX();
		final int y = (int)event.getY();
		// With a slop of 16 px and a view 100 px wide, x from -16 to 116 counts as inside and x =
		// 117 as outside. Coordinates are relative to the view that received the event.
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		return (x < (-slop) || y < (-slop) || x > (view.getWidth() + slop) || y > (view.getHeight() + slop));
	}

	/**
	 * Each text gets a listener that mirrors its press onto the image beside it, and each image
	 * gets one that mirrors onto its text. Each layout gets one that presses both. With one item
	 * only the layout gets a listener, and other counts get none.
	 */
	private void bindTouchListeners(int length) {
		switch (length) {
		case 3:
			firstLayout.setOnTouchListener(new FirstLayoutTouchListener(this));
			firstText.setOnTouchListener(new FirstImageDragTouchListener(this));
			firstImage.setOnTouchListener(new FirstTextDragTouchListener(this));
			secondLayout.setOnTouchListener(new SecondLayoutTouchListener(this));
			secondText.setOnTouchListener(new SecondImageDragTouchListener(this));
			secondImage.setOnTouchListener(new SecondTextDragTouchListener(this));
			thirdLayout.setOnTouchListener(new ThirdLayoutTouchListener(this));
			thirdText.setOnTouchListener(new ThirdImageDragTouchListener(this));
			thirdImage.setOnTouchListener(new ThirdTextDragTouchListener(this));
			break;
		case 2:
			firstLayout.setOnTouchListener(new FirstItemTouchListener(this));
			firstText.setOnTouchListener(new FirstImageRangeTouchListener(this));
			firstImage.setOnTouchListener(new FirstTextRangeTouchListener(this));
			secondLayout.setOnTouchListener(new SecondItemTouchListener(this));
			secondText.setOnTouchListener(new SecondImageRangeTouchListener(this));
			secondImage.setOnTouchListener(new SecondTextRangeTouchListener(this));
			break;
		case 1:
			firstLayout.setOnTouchListener(new FirstTextEmptyTouchListener(this));
			break;
		}
	}

	/**
	 * Binds slots 0 to length-1 from the items list. An icon id of 0 leaves the image's drawable
	 * as inflated. Any exception, such as an index beyond the items list, is printed and stops
	 * binding at that slot.
	 */
	private void bindItems(int length) {
		try {
			for (int index = 0; index < length; index++) {
				currentImage = getImageView(index);
				if (getItemIcon(index) != 0) {
					currentImage.setImageResource(getItemIcon(index));
				}
				currentImage.setOnClickListener(itemClickListener);
				// Only layouts with three or fewer items have text and layout views to configure.
				if (length < 4) {
					currentText = getText(index);
					// With no icon, the text gets fresh wrap-content params with a zero left
					// margin.
					if (getItemIcon(index) == 0) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.leftMargin = 0;
						currentText.setLayoutParams(params);
					}
					// An empty label hides the text instead of setting it. Only a non-empty label
					// makes the text clickable and turns off the image's animation.
					if ("".equals(getItemText(index))) {
						currentText.setVisibility(View.GONE);
					} else {
						currentText.setText(getItemText(index));
						currentText.setOnClickListener(itemClickListener);
						if (currentImage instanceof AuroraAnimationImageView) {
							((AuroraAnimationImageView)currentImage).setAnimationEnabled(false);
						}
					}
					// The whole slot row becomes clickable as well, not only its image and text.
					if (index < 3) {
						LinearLayout layout = getLayout(index);
						layout.setOnClickListener(itemClickListener);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up only the views that the given count uses. Counts of four or five leave the text and
	 * layout fields untouched, and a count outside one to five looks up nothing. rootView must
	 * already be inflated by initView.
	 */
	private void findViews(int length) {
		switch (length) {
		case 5:
			firstImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image1);
			secondImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image2);
			thirdImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image3);
			fourthImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image4);
			fifthImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image5);
			break;
		case 4:
			firstImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image1);
			secondImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image2);
			thirdImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image3);
			fourthImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image4);
			break;
		case 3:
			firstImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image1);
			secondImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image2);
			thirdImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image3);

			firstText = (TextView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_text1);
			secondText = (TextView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_text2);
			thirdText = (TextView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_text3);

			firstLayout = (LinearLayout)rootView
					.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_layout1);
			secondLayout = (LinearLayout)rootView
					.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_layout2);
			thirdLayout = (LinearLayout)rootView
					.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_layout3);
			break;

		case 2:
			firstImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image1);
			secondImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image2);
			firstText = (TextView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_text1);
			secondText = (TextView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_text2);
			firstLayout = (LinearLayout)rootView
					.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_layout1);
			secondLayout = (LinearLayout)rootView
					.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_layout2);

			break;
		case 1:
			firstImage = (ImageView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_image1);
			firstText = (TextView)rootView.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_text1);
			firstLayout = (LinearLayout)rootView
					.findViewById(AuroraIds.aurora_action_bottom_bar_menu_item_layout1);
			// Reads the label as inflated from the layout, because bindItems has not set any text
			// at this point.
			if (!TextUtils.isEmpty(firstText.getText()) && firstImage instanceof AuroraAnimationImageView) {
				((AuroraAnimationImageView)firstImage).setAnimationEnabled(false);
			}
			break;
		}
		// Touch listeners only apply where text and layout views were looked up.
		if (length < 4) {
			bindTouchListeners(length);
		}

	}

	/**
	 * The item's group id is used as a string resource id. A value of 0 means no label and yields
	 * an empty string, which bindItems treats as hidden text.
	 */
	private String getItemText(int index) {
		int textId = items.get(index).getGroupId();
		if (textId == 0) {
			return "";
		} else {
			return context.getResources().getString(textId);
		}
	}

	/**
	 * The item's order field holds the icon drawable resource id, where 0 means no icon.
	 */
	private int getItemIcon(int index) {
		return items.get(index).getOrder();
	}

	/**
	 * Scans adapter items in order and returns the view of the first item whose id matches. That
	 * view is the whole layout with fewer than four items, otherwise the image. The scan
	 * overwrites the inherited item field, and the method returns null when no id matches.
	 */
	private View findItemView(int buttonId) {
		for (int index = 0; index < items.size(); index++) {
			item = (MenuItemData) adapter.getItem(index);
			if (item.getItemId() == buttonId) {
				return items.size() < 4 ? getLayout(index) : getImageView(index);
			}
		}
		return null;
	}

	/**
	 * Maps slot index 0 to 4 to its image field. Other indices, or slots that findViews did not
	 * look up, give null.
	 */
	private ImageView getImageView(int index) {
		ImageView imageView = null;
		switch (index) {
		case 0:
			imageView = firstImage;
			break;
		case 1:
			imageView = secondImage;
			break;
		case 2:
			imageView = thirdImage;
			break;
		case 3:
			imageView = fourthImage;
			break;
		case 4:
			imageView = fifthImage;
			break;

		}
		return imageView;
	}

	public View getLeftButton() {
		return rootView.findViewById(AuroraIds.aurora_action_bar_btn_left);
	}

	/**
	 * count should equal the number of items, since bindItems reads items by index up to count-1.
	 * Calling this again looks the views up again and replaces their listeners.
	 */
	public void updateItems(int count) {
		items = adapter.getItems();
		findViews(count);
		bindItems(count);
	}

	public View getRightButton() {
		return rootView.findViewById(AuroraIds.aurora_action_bar_btn_right);
	}

	@Override
	public void onItemShown(int buttonId) {
		View itemView = findItemView(buttonId);
		itemView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemHidden(int buttonId) {
		View itemView = findItemView(buttonId);
		// GONE removes the slot from the bar's layout instead of leaving a blank gap.
		itemView.setVisibility(View.GONE);
	}

	/**
	 * Only the first three slots have layouts, so index 3 or higher gives null. getText follows
	 * the same rule.
	 */
	public LinearLayout getLayout(int index) {
		LinearLayout layout = null;
		switch (index) {
		case 0:
			layout = firstLayout;
			break;
		case 1:
			layout = secondLayout;
			break;
		case 2:
			layout = thirdLayout;
			break;
		}
		return layout;
	}

	public TextView getText(int index) {
		TextView textView = null;
		switch (index) {
		case 0:
			textView = firstText;
			break;
		case 1:
			textView = secondText;
			break;
		case 2:
			textView = thirdText;
			break;
		}
		return textView;
	}
}
