/*
 * Base for action bar buttons that builds its view lazily: the first getView call runs the
 * subclass's createView, then onBindView, and caches the result. Setters return the item so calls
 * chain. The icon and title setters call the subclass change hooks only once the view exists.
 * create maps each built-in type to an icon and title resource and returns an ImageActionBarItem
 * from the bar.
 */
package aurora.lib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.quatetix.resources.DrawableIds;
import com.quatetix.resources.StringIds;

public abstract class ActionBarItem {

	protected int itemId;
	private int layoutRes;
	protected View view;
	protected Context context;
	protected AuroraActionBar actionBar;
	protected Drawable icon;
	protected CharSequence title;
	/**
	 * Caller-defined value that ItemClickListener passes to OnActionSelectedListener; it is 0
	 * until setTag runs.
	 */
	private int tag;

	/**
	 * Returns null for a type without a case below. The icon resource id is also stored as the
	 * item id, and ImageActionBarItem loads that id as the button's image.
	 */
	public static ActionBarItem create(final AuroraActionBar actionBar,
			final ActionBarItemType type) {
		int iconId;
		int titleId;

		Drawable icon;
		switch (type) {
		case GoHome:
			iconId = DrawableIds.aurora_action_bar_home;
			titleId = StringIds.aurora_go_home;
			break;
		case Info:
			iconId = DrawableIds.aurora_action_bar_info;
			titleId = StringIds.aurora_info;
			break;
		case Back:
			iconId = DrawableIds.aurora_action_bar_back;
			titleId = StringIds.aurora_back;
			break;
		case More:
			iconId = DrawableIds.aurora_action_bar_more;
			titleId = StringIds.aurora_more;
			break;
		case Add:
			iconId = DrawableIds.aurora_action_bar_add;
			titleId = StringIds.aurora_add;
			break;
		case Edit:
			iconId = DrawableIds.aurora_action_bar_edit;
			titleId = StringIds.aurora_edit;
			break;
		default:
			return null;
		}
		icon = actionBar.getContext().getResources().getDrawable(iconId);
		return actionBar.newItem(ImageActionBarItem.class).setIcon(icon)
				.setTitleRes(titleId).setItemId(iconId);
	}

	/**
	 * The view is built once, so a layout set through setLayoutRes after the first call has no
	 * effect.
	 */
	public View getView() {
		if (view == null) {
			view = createView(layoutRes);
			onBindView();
		}
		return view;
	}

	protected abstract View createView(final int layout);

	public ActionBarItem setLayoutRes(final int resid) {
		this.layoutRes = resid;
		return this;
	}
	
	public ActionBarItem setIcon(Drawable icon) {
		// Compared by reference, so a different but equal object still replaces the icon and fires
		// the hook.
		if (icon != this.icon) {
			this.icon = icon;
			if (view != null) {
				onIconChanged();
			}
		}
		return this;
	}
	
	public ActionBarItem setTitle(CharSequence title) {
		if (title != this.title) {
			this.title = title;
			if (view != null) {
				onTitleChanged();
			}
		}
		return this;
	}

	public void attach(AuroraActionBar actionBar) {
		this.context = actionBar.getContext();
		this.actionBar = actionBar;
	}
	
	public ActionBarItem setItemId(int id){
		this.itemId = id;
		return this;
	}
	
	protected void onBindView(){
		
	}

	/**
	 * Reads context, which attach sets; before attach this throws NullPointerException.
	 */
	public ActionBarItem setTitleRes(int titleRes) {
		return setTitle(context.getString(titleRes));
	}
	
	protected void onIconChanged(){
		
	}

	protected void onTitleChanged() {

	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

}
