/*
 * Holds the settings for an action bar built on LinearLayout: resource ids for the custom, title,
 * middle and option layouts, the title and subtitle text, and a list of items. The setters only
 * store values and nothing here inflates or shows them, so subclasses read them through the
 * getters and fill the protected view fields.
 */
package aurora.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AuroraAbsActionBar extends LinearLayout{
	private Context context;
	private int customLayoutRes;
	
	protected LayoutInflater inflater;
	protected ImageButton homeButton;
	protected LinearLayout homeLayout;
	protected TextView titleView;
	protected TextView subTitleView;
	private CharSequence subTitle;
	private CharSequence title;
	private int customTitleLayoutRes;
	protected LinearLayout titleLayout;
	private int middleLayoutRes;
	protected FrameLayout customContainer;
	private int optionLayoutRes;
	protected LinearLayout actionLayout;
	private ArrayList<ActionBarItem> items;

	/**
	 * The inflater and the empty item list are made here, so a subclass constructor can use both
	 * once super returns.
	 */
	public AuroraAbsActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = new ArrayList<ActionBarItem>();
	}
	
	public int getCustomTitleLayout() {
		return customTitleLayoutRes;
	}

	public int getCustomlayoutRes() {
		return customLayoutRes;
	}

	/**
	 * Returns the stored list itself, not a copy, so a subclass that adds to it changes the items
	 * held here.
	 */
	protected List<ActionBarItem> getItems() {
		return items;
	}

	public int getMiddleLayout() {
		return middleLayoutRes;
	}

	public int getOptionLayout() {
		return optionLayoutRes;
	}

	public CharSequence getSubTitle() {
		return subTitle;
	}

	public CharSequence getTitle() {
		return title;
	}

	/**
	 * Every layout resource id stays 0 until its setter is called.
	 */
	public void setCustomLayout(int customLayoutRes) {
		this.customLayoutRes = customLayoutRes;
	}

	public void setCustomTitleLayout(int customTitleLayoutRes) {
		this.customTitleLayoutRes = customTitleLayoutRes;
	}

	public void setMiddleLayout(int middleLayoutRes) {
		this.middleLayoutRes = middleLayoutRes;
	}

	public void setOptionLayout(int optionLayoutRes) {
		this.optionLayoutRes = optionLayoutRes;
	}

	public void setSubTitle(CharSequence subTitle) {
		this.subTitle = subTitle;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}
	
}
