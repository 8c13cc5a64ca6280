/*
 * Handle for the end of an AuroraEditText selection: it reads and writes the selection end, keeps
 * the end at least one character after selStart while dragging, and mirrors StartSelectionHandle's
 * hotspot fractions.
 */
package aurora.lib.widget;

import android.graphics.drawable.Drawable;
import android.text.Selection;

 class EndSelectionHandle extends SelectionHandle
 {
   public EndSelectionHandle(AuroraEditText editor, Drawable ltrDrawable, Drawable rtlDrawable)
   {
     super(editor, ltrDrawable, rtlDrawable);
   }

   public int getCurrentOffset()
   {
     return this.editor.getSelectionEnd();
   }

   public void updateSelection(int offset)
   {
     Selection.setSelection(this.editor.getText(), this.editor.getSelectionStart(), offset);

     updateDrawable();
   }

   protected int computeWidth(Drawable drawable, boolean rtl)
   {
     if (rtl) {
       // The hotspot sits 19/28 of the drawable's width from its left edge for right-to-left text,
       // and 9/28 otherwise; with a 28-px drawable that is 19 or 9.
       return drawable.getIntrinsicWidth() * 19 / 28;
     }
     return drawable.getIntrinsicWidth() * 9 / 28;
   }

   public void updateCursorPosition(float x, float y)
   {
     int offset = this.editor.getOffsetForPosition(x, y);
     int start = this.editor.selStart;
     // Keeps the end after the start; for example, start 4 and a touch that maps to offset 2 give
     // offset 5, capped at the text length.
     if (offset <= start) {
       offset = Math.min(start + 1, this.editor.getText().length());
     }
     showAtOffset(offset, false);
     // The editor's cached selEnd is written after the handle has moved, so the next draw
     // reapplies this end.
     this.editor.selEnd = offset;
   }
 }
