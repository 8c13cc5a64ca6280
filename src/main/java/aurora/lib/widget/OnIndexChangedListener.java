package aurora.lib.widget;

/**
 * Reports which item index the user selected.
 */
public interface OnIndexChangedListener {

	/**
	 * 监听选中哪个item
	 * @param index，选中的index
	 */
	public void onIndexChanged(int index);
	
}
