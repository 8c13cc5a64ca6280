/*
 * Serves as the text field an InputMethodService shows its extracted text in. While enabled, it
 * reports itself focused, window-focused and as the input target, so it acts as the active editor.
 * It forwards selection changes, context-menu actions and unhandled clicks to the service set
 * through setIME. extractDepth marks when setExtractedText is running, so selection changes made
 * by that call are not echoed back to the service.
 */
package aurora.lib.widget;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.util.AttributeSet;
import android.view.inputmethod.ExtractedText;

public class AuroraExtractEditText extends AuroraEditText
{
  private InputMethodService inputMethodService;
  /**
   * Above zero only while setExtractedText is running; the finally block restores it even if the
   * superclass call throws.
   */
  private int extractDepth;

  public AuroraExtractEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs, android.R.attr.editTextStyle);
  }

  public AuroraExtractEditText(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public boolean hasFocus()
  {
    return isEnabled();
  }

  public boolean hasWindowFocus()
  {
    return isEnabled();
  }

  public boolean isFocused()
  {
    return isEnabled();
  }

  public boolean isInputMethodTarget()
  {
    return true;
  }

  protected void onSelectionChanged(int selStart, int selEnd)
  {
    // Negative selection indexes are not forwarded.
    if ((this.extractDepth == 0) && (this.inputMethodService != null) && (selStart >= 0) && (selEnd >= 0))
      this.inputMethodService.onExtractedSelectionChanged(selStart, selEnd);
  }

  public boolean onTextContextMenuItem(int id)
  {
    if ((this.inputMethodService != null) && (this.inputMethodService.onExtractTextContextMenuItem(id)))
      return true;
    return super.onTextContextMenuItem(id);
  }

  public boolean performClick()
  {
    boolean notifiedInputMethod;
    // The service is told only when the superclass reports the click unhandled, and in that case
    // the method returns true.
    if ((!super.performClick()) && (this.inputMethodService != null))
    {
      this.inputMethodService.onExtractedTextClicked();
      notifiedInputMethod = true;
    }
    else
    {
      notifiedInputMethod = false;
    }
    return notifiedInputMethod;
  }

  public void setExtractedText(ExtractedText text)
  {
    try
    {
      this.extractDepth = (1 + this.extractDepth);
      super.setExtractedText(text);
      return;
    }
    finally
    {
      this.extractDepth = (-1 + this.extractDepth);
    }
  }

  /**
   * Until this is called the service is null, so every forwarding step above is skipped and plain
   * superclass behaviour applies.
   */
  void setIME(InputMethodService inputMethodService)
  {
    this.inputMethodService = inputMethodService;
  }
}
