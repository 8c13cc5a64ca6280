package aurora.lib.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;

import com.quatetix.internal.lib.app.AlertParams;

import java.util.Arrays;
import java.util.List;

/**
 * Collects settings in AlertParams and applies them to a new AuroraAlertDialog in create().
 */
public class AuroraAlertDialogBuilder {

    private final AlertParams params;
    private int theme;

    /**
     * Constructor using a context for this builder and the {@link AuroraAlertDialog}
     * it creates.
     */
    public AuroraAlertDialogBuilder(Context context) {
        // Passes the resolved theme; resolveTheme ignores its arguments, so this is always
        // AuroraAlertDialogTheme.
        this(context, AuroraAlertDialog.resolveTheme(context, 0));
    }

    /**
     * Constructor using a context and theme for this builder and the
     * {@link AuroraAlertDialog} it creates.
     */
    public AuroraAlertDialogBuilder(Context context, int theme) {
        // The params context is wrapped with the resolved theme, but the raw theme argument is
        // what create() later passes to the dialog.
        params = new AlertParams(new ContextThemeWrapper(context,
                AuroraAlertDialog.resolveTheme(context, theme)));
        this.theme = theme;
    }

    /**
     * Returns a {@link Context} with the appropriate theme for dialogs created
     * by this Builder.
     * 
     * @return A Context for built Dialogs.
     */
    public Context getContext() {
        return params.context;
    }

    public AuroraAlertDialogBuilder setTitle(int titleId) {
        // Resolved from the themed context at call time, so later changes to the resource are not
        // seen.
        params.title = params.context.getText(titleId);
        return this;
    }

    public AuroraAlertDialogBuilder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public AuroraAlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        params.onDismissListener = onDismissListener;
        return this;
    }
    
    public AuroraAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        params.onKeyListener = onKeyListener;
        return this;
    }
    
    public AuroraAlertDialogBuilder setIcon(Drawable icon) {
        params.icon = icon;
        return this;
    }

    public AuroraAlertDialogBuilder setCustomTitle(View customTitleView) {
        params.customTitleView = customTitleView;
        return this;
    }

    public AuroraAlertDialogBuilder setView(View view, int viewSpacingLeft, int viewSpacingTop,
            int viewSpacingRight, int viewSpacingBottom) {
        params.view = view;
        // Marks the spacing as explicit; setViewNoPadding clears this mark again.
        params.viewSpacingSpecified = true;
        params.viewSpacingLeft = viewSpacingLeft;
        params.viewSpacingTop = viewSpacingTop;
        params.viewSpacingRight = viewSpacingRight;
        params.viewSpacingBottom = viewSpacingBottom;
        return this;
    }

    /**
     * Shares onClickListener with setSingleChoiceItems, so the later call replaces the earlier
     * listener.
     */
    public AuroraAlertDialogBuilder setAdapter(final ListAdapter adapter, final DialogInterface.OnClickListener listener){
        params.adapter = adapter;
        params.onClickListener = listener;
        return this;
    }
    
    public AuroraAlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }
    
    public AuroraAlertDialogBuilder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener){
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }
    
    public AuroraAlertDialogBuilder setInverseBackground(boolean useInverseBackground) {
        params.inverseBackground = useInverseBackground;
        return this;
    }
    
    /**
     * Sets isMultiChoice without clearing isSingleChoice; calling both setters leaves both flags
     * on. The dialog works on the given lists, so the caller sees rows checked or added there. With
     * a MultiChoiceInputListener the last item is the row that adds a new item.
     */
    public AuroraAlertDialogBuilder setMultiChoiceItems(List<CharSequence> items, List<Boolean> checkedStates,final DialogInterface.OnMultiChoiceClickListener listener){
        params.items = items;
        params.multiChoiceListener = listener;
        params.checkedStates = checkedStates;
        params.hasAddItem = listener instanceof MultiChoiceInputListener;
        params.isMultiChoice = true;
        return this;
    }
    
    public AuroraAlertDialogBuilder setSingleChoiceItems(CharSequence[] items,int checkedItem,
            final DialogInterface.OnClickListener listener){
        params.items = Arrays.asList(items);
        params.onClickListener = listener;
        params.checkedItem = checkedItem;
        params.isSingleChoice = true;
        return this;
    }

    /**
     * Creates an {@link AuroraAlertDialog} with the arguments supplied to this
     * builder.
     * <p>
     * Calling this method does not display the dialog. If no additional
     * processing is needed, {@link #show()} may be called instead to both
     * create and display the dialog.
     */
    public AuroraAlertDialog create() {
        // Context has already been wrapped with the appropriate theme.
        final AuroraAlertDialog dialog = new AuroraAlertDialog(params.context, theme);
        // Must run before the dialog is shown, since onCreate installs the controller's content.
        params.apply(dialog.alertController);
        // Cancel and dismiss listeners are set even when null.
        dialog.setCancelable(params.cancelable);
        dialog.setOnCancelListener(params.onCancelListener);
        dialog.setOnDismissListener(params.onDismissListener);
        // Skipped when null, leaving any key listener the dialog already has.
        if (params.onKeyListener != null) {
            dialog.setOnKeyListener(params.onKeyListener);
        }
        return dialog;
    }
    
    public AuroraAlertDialogBuilder setMessage(int messageId) {
        params.message = params.context.getText(messageId);
        return this;
    }

    public AuroraAlertDialogBuilder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }
    
    public AuroraAlertDialogBuilder setViewNoPadding(View view) {
        params.view = view;
        params.viewSpacingSpecified = false;
        return this;
    }
    
    public AuroraAlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }
    
    public AuroraAlertDialogBuilder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener){
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }
    
    public AuroraAlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }
    
    /**
     * Creates an {@link AuroraAlertDialog} with the arguments supplied to this
     * builder and immediately displays the dialog, placed full width at the
     * bottom of the screen when the parameters ask for it.
     */
    public AuroraAlertDialog show() {
        final AuroraAlertDialog dialog = create();
        // Only show() applies bottom placement; a dialog from create() keeps default gravity and
        // width.
        if (params.showAtBottom) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Attributes are set before dialog.show() so the window opens already placed.
            window.setAttributes(lp);
        }
        dialog.show();
        return dialog;
    }

    public AuroraAlertDialogBuilder setFullWidth(boolean fullWidth){
        params.fullWidth = fullWidth;
        return this;
    }

}
