package com.quatetix.internal.lib.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quatetix.resources.AuroraIds;
import com.quatetix.resources.LayoutIds;

/**
 * Lays out an aurora alert dialog: title with icon (or a custom title), message, list, custom view
 * and up to three buttons. A button click posts its listener and then the dismiss to
 * DialogButtonHandler.
 */
public class AuroraAlertController {
    private final Context context;
    final DialogInterface dialog;
    final Window window;
    private final Handler handler;
    /**
     * Row layout of the choice lists: a CheckedTextView with the id text1.
     */
    final int itemLayoutRes = LayoutIds.aurora_select_dialog_item;
    /**
     * The checked row of a single-choice list.
     */
    public int listPosition;

    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private View customTitleView;
    private View view;
    private boolean viewSpacingSpecified;
    private int viewSpacingLeft;
    private int viewSpacingTop;
    private int viewSpacingRight;
    private int viewSpacingBottom;
    private ListView listView;
    private ListAdapter adapter;

    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence neutralText;
    private Message positiveMessage;
    private Message negativeMessage;
    private Message neutralMessage;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;
    private TextView titleView;
    private TextView messageView;
    private ScrollView scrollView;

    private final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Message m = null;
            if (v == positiveButton && positiveMessage != null) {
                // Each click sends a fresh copy, because a sent message is recycled, and the
                // stored one has to serve every later click.
                m = Message.obtain(positiveMessage);
            } else if (v == negativeButton && negativeMessage != null) {
                m = Message.obtain(negativeMessage);
            } else if (v == neutralButton && neutralMessage != null) {
                m = Message.obtain(neutralMessage);
            }
            if (m != null) {
                m.sendToTarget();
            }
            // Posted after the listener, so the dialog closes once the listener has run.
            handler.obtainMessage(1, dialog).sendToTarget();
        }
    };

    public AuroraAlertController(Context context, DialogInterface dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        handler = new DialogButtonHandler(dialog);
    }

    /**
     * This must run after every setter from AlertParams.apply. The setup methods read the fields
     * once, and afterwards only setTitle and setMessage still reach the views.
     */
    public void installContent() {
        // Only a custom view may take text input; MultiChoiceItemClickListener clears the flag
        // again for the add-item row.
        if (view == null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // The content view has to be in place before the setup methods look up views by id.
        window.setContentView(LayoutIds.aurora_alert_dialog);
        // Title, content, custom view and buttons are set up in that order. setupContent needs
        // listView and the adapter from setListView already set.
        setupTitle();
        setupContent();
        setupCustomView();
        setupButtons();
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Before installContent titleView is null, so the text is only kept until setupTitle shows
        // it.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setCustomTitle(View customTitleView) {
        this.customTitleView = customTitleView;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setView(View view) {
        this.view = view;
        // This drops any spacing from an earlier call, so no padding is applied to the frame.
        viewSpacingSpecified = false;
    }

    public void setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight,
            int viewSpacingBottom) {
        this.view = view;
        viewSpacingSpecified = true;
        this.viewSpacingLeft = viewSpacingLeft;
        this.viewSpacingTop = viewSpacingTop;
        this.viewSpacingRight = viewSpacingRight;
        this.viewSpacingBottom = viewSpacingBottom;
    }

    /**
     * Sets the text and listener of BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL; a null
     * listener only closes the dialog.
     */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // The listener travels in the message's obj with the button constant as its what; a null
        // listener gives no message, so the click only dismisses.
        Message msg = listener != null ? handler.obtainMessage(whichButton, listener) : null;
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                break;
            default:
                // Any other value throws here, whereas getButton returns null for it.
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    void setListView(ListView listView, ListAdapter adapter, int checkedItem) {
        this.listView = listView;
        this.adapter = adapter;
        listPosition = checkedItem;
    }

    public Button getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return positiveButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeButton;
            case DialogInterface.BUTTON_NEUTRAL:
                return neutralButton;
            default:
                return null;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before installContent scrollView is null and keys are not consumed.
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    private void setupTitle() {
        LinearLayout topPanel = (LinearLayout) window.findViewById(AuroraIds.aurora_topPanel);
        // A custom title replaces everything in the top panel. With no custom view and a null or
        // empty title, the whole panel is hidden, icon included.
        if (customTitleView != null) {
            topPanel.removeAllViews();
            topPanel.addView(customTitleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (!TextUtils.isEmpty(title)) {
            titleView = (TextView) window.findViewById(AuroraIds.aurora_alertTitle);
            titleView.setText(title);
            ImageView iconView = (ImageView) window.findViewById(AuroraIds.aurora_icon);
            if (icon != null) {
                iconView.setImageDrawable(icon);
            } else {
                iconView.setVisibility(View.GONE);
            }
        } else {
            topPanel.setVisibility(View.GONE);
        }
    }

    private void setupContent() {
        LinearLayout contentPanel = (LinearLayout) window.findViewById(AuroraIds.aurora_contentPanel);
        scrollView = (ScrollView) window.findViewById(AuroraIds.aurora_scrollView);
        scrollView.setFocusable(false);
        messageView = (TextView) window.findViewById(AuroraIds.aurora_message);
        if (message != null) {
            messageView.setText(message);
        } else {
            // With no message, the list takes the place of the scroll view, or the whole content
            // panel is hidden if there is no list either.
            messageView.setVisibility(View.GONE);
            scrollView.removeView(messageView);
            if (listView != null) {
                contentPanel.removeView(scrollView);
                contentPanel.addView(listView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                contentPanel.setVisibility(View.GONE);
            }
        }
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            // Only a real position is checked and scrolled to; -1 means none.
            if (listPosition > -1) {
                listView.setItemChecked(listPosition, true);
                listView.setSelection(listPosition);
            }
        }
    }

    private void setupCustomView() {
        FrameLayout custom = (FrameLayout) window.findViewById(AuroraIds.aurora_custom);
        if (view != null) {
            // The custom view fills the frame, and the given spacing becomes the frame's padding.
            custom.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (viewSpacingSpecified) {
                custom.setPadding(viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
            }
        } else {
            custom.setVisibility(View.GONE);
        }
    }

    private void setupButtons() {
        positiveButton = setupButton(AuroraIds.aurora_button1, positiveText);
        negativeButton = setupButton(AuroraIds.aurora_button2, negativeText);
        neutralButton = setupButton(AuroraIds.aurora_button3, neutralText);
        // When none of the three has text, the whole button panel goes as well.
        if (positiveText == null && negativeText == null && neutralText == null) {
            window.findViewById(AuroraIds.aurora_buttonPanel).setVisibility(View.GONE);
        }
    }

    private Button setupButton(int id, CharSequence text) {
        Button button = (Button) window.findViewById(id);
        // All three buttons share one listener, which tells them apart by identity.
        button.setOnClickListener(buttonClickListener);
        if (text == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
        }
        return button;
    }
}
