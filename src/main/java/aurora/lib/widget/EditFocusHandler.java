package aurora.lib.widget;

import android.view.View;

/**
 * Hides the selection controller when the field loses focus, then forwards the change.
 */
class EditFocusHandler implements View.OnFocusChangeListener
{
  final AuroraEditText editText;

  EditFocusHandler(AuroraEditText paramAuroraEditText)
  {
    this.editText = paramAuroraEditText;
  }

  public void onFocusChange(View paramView, boolean paramBoolean) {
    // The controller is hidden before the listener runs, so the listener never sees handles on an
    // unfocused field.
    if (!paramBoolean)
      this.editText.getGnSelectionController().hide();
    if (this.editText.focusChangedListener != null)
      this.editText.focusChangedListener.onFocusChanged(paramView, paramBoolean);
  }
}
