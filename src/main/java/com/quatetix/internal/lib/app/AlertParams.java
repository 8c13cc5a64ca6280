package com.quatetix.internal.lib.app;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quatetix.resources.ColorResources;
import com.quatetix.resources.LayoutIds;

import java.util.List;

/**
 * What AuroraAlertDialogBuilder collects; apply() hands it to the dialog's controller.
 */
public class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public View view;
    public boolean viewSpacingSpecified;
    public int viewSpacingLeft;
    public int viewSpacingTop;
    public int viewSpacingRight;
    public int viewSpacingBottom;
    public boolean inverseBackground;
    public boolean fullWidth;
    public boolean showAtBottom;
    /**
     * The rows of a choice list; with hasAddItem the last one is the add-item row.
     */
    public List<CharSequence> items;
    /**
     * Parallel to items: whether each row of a multi-choice list is checked.
     */
    public List<Boolean> checkedStates;
    /**
     * A value of -1 means no checked row; the controller only checks positions above -1.
     */
    public int checkedItem = -1;
    public ListAdapter adapter;
    public Cursor cursor;
    public String labelColumn;
    public String isCheckedColumn;
    public boolean isMultiChoice;
    public boolean isSingleChoice;
    public boolean hasAddItem;
    public boolean isEditing;
    /**
     * Keeps the dialog open when a row of a list without single choice is clicked.
     */
    public boolean keepOpenOnSelect;
    public int textColor;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public ListViewCallback listViewCallback;

    public AlertParams(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        textColor = context.getResources().getColor(ColorResources.aurora_dialog_content_text_color);
    }

    public void apply(AuroraAlertController dialog) {
        // A custom title replaces the plain title and the icon, and neither of those is passed on
        // while it is set.
        if (customTitleView != null) {
            dialog.setCustomTitle(customTitleView);
        } else {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (icon != null) {
                dialog.setIcon(icon);
            }
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        // A button is added only when its text is set; a null listener still gives a button that
        // only closes the dialog.
        if (positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener);
        }
        if (negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
        }
        // Any of items, adapter or cursor makes a list view; with none of them no list is built.
        if (items != null || adapter != null || cursor != null) {
            createListView(dialog);
        }
        if (view != null) {
            if (viewSpacingSpecified) {
                dialog.setView(view, viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
            } else {
                dialog.setView(view);
            }
        }
        if (fullWidth) {
            // The window is stretched to full width, and its height still wraps the content.
            dialog.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void createListView(AuroraAlertController dialog) {
        // The list is inflated without a parent; the controller adds it to the content panel
        // itself.
        ListView listView = (ListView) inflater.inflate(LayoutIds.aurora_select_dialog, null);
        ListAdapter listAdapter;
        if (isMultiChoice) {
            if (cursor == null) {
                listAdapter = new MultiChoiceListAdapter(this, listView, dialog);
                listView.setOnItemClickListener(new MultiChoiceItemClickListener(this, dialog));
            } else {
                // The rows are CheckedTextViews, which the list view's multiple choice mode checks.
                listAdapter = new MultiChoiceCursorAdapter(this, context, cursor, false, listView, dialog);
            }
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            // An explicit adapter wins over items.
            listAdapter = adapter != null ? adapter : new TextItemAdapter(context, dialog.itemLayoutRes,
                    items.toArray(new CharSequence[items.size()]));
            if (isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            // Row clicks are routed only when onClickListener is set; otherwise no item click
            // listener is installed.
            if (onClickListener != null) {
                listView.setOnItemClickListener(new SingleChoiceItemClickListener(this, dialog));
            }
        }
        if (onItemSelectedListener != null) {
            listView.setOnItemSelectedListener(new ListItemSelectedListener(this, listView));
        }
        // The callback gets the list before any adapter is attached, because setupContent sets the
        // adapter later.
        if (listViewCallback != null) {
            listViewCallback.onListViewReady(listView);
        }
        // checkedItem becomes the controller's listPosition, which setupContent checks and scrolls
        // to.
        dialog.setListView(listView, listAdapter, checkedItem);
    }
}
