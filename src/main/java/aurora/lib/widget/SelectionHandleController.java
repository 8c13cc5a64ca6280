/*
 * Creates and manages the start and end selection handles of an AuroraEditText. show loads the two
 * handle drawables from the editor's resource ids when not yet loaded, creates each handle once,
 * and shows both. hide detaches both from the editor's draw tracker but keeps them for reuse, and
 * leaving touch mode hides them.
 */
package aurora.lib.widget;

import android.util.Log;

class SelectionHandleController
  implements TouchModeListener
{
  private StartSelectionHandle startHandle;
  private EndSelectionHandle endHandle;
  final AuroraEditText editor;

  SelectionHandleController(AuroraEditText editor)
  {
    this.editor = editor;
  }

  private void loadDrawables()
  {
    // Drawables are stored on the editor, so they are loaded at most once per editor.
    if (this.editor.selectHandleLeft == null)
      this.editor.selectHandleLeft = this.editor.context.getResources().getDrawable(this.editor.selectHandleLeftRes);
    if (this.editor.selectHandleRight == null)
      this.editor.selectHandleRight = this.editor.context.getResources().getDrawable(this.editor.selectHandleRightRes);
  }

  private void createHandles()
  {
    if (this.startHandle == null) {
      // The start handle uses the left drawable for left-to-right text; the end handle swaps the
      // two.
      this.startHandle = new StartSelectionHandle(this.editor, this.editor.selectHandleLeft, this.editor.selectHandleRight);
    }
    if (this.endHandle == null)
      this.endHandle = new EndSelectionHandle(this.editor, this.editor.selectHandleRight, this.editor.selectHandleLeft);
    // show returns early for a handle that is already showing, so calling this again is harmless.
    this.startHandle.show();
    this.endHandle.show();
  }

  public void show()
  {
    loadDrawables();
    createHandles();
  }

  public void hide() {
    if (this.startHandle != null)
      this.startHandle.detach();
    if (this.endHandle != null)
      this.endHandle.detach();
  }

  public void onTouchModeChanged(boolean isInTouchMode)
  {
    // Logs each change at error level, printing the inverse of the touch-mode flag.
    Log.e("SelectionCtrl", "edit touched:" + !isInTouchMode);
    if (!isInTouchMode)
      hide();
  }
}
