package aurora.lib.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

/**
 * The query field of AuroraSearchView.
 */
class SearchQueryTextView extends AutoCompleteTextView {

	SearchQueryTextView(Context context) {
		super(context);
	}

	boolean isDropDownShowing() {
		return isPopupShowing();
	}

	boolean isTextEmpty() {
		return TextUtils.getTrimmedLength(getText()) == 0;
	}
}
