/*
 * When focus is lost, hides the editor's selection controller, then passes every focus change,
 * gained or lost, to the editor's focusChangedListener if one is set.
 */
package aurora.lib.widget;

import android.view.View;

class EditFocusHandler implements View.OnFocusChangeListener
{
  final AuroraEditText editText;

  EditFocusHandler(AuroraEditText editText)
  {
    this.editText = editText;
  }

  public void onFocusChange(View view, boolean hasFocus) {
    // The controller is hidden first, so the listener runs after the handles are gone.
    if (!hasFocus)
      this.editText.getGnSelectionController().hide();
    if (this.editText.focusChangedListener != null)
      this.editText.focusChangedListener.onFocusChanged(view, hasFocus);
  }
}
