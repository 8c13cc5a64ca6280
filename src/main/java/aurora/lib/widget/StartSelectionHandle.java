/*
 * Handle for the start of an AuroraEditText selection: it reads and writes the selection start,
 * keeps the start at least one character before selEnd while dragging, and mirrors
 * EndSelectionHandle's hotspot fractions.
 */
package aurora.lib.widget;

import android.graphics.drawable.Drawable;
import android.text.Selection;

 class StartSelectionHandle extends SelectionHandle
 {
   public StartSelectionHandle(AuroraEditText editor, Drawable ltrDrawable, Drawable rtlDrawable)
   {
     super(editor, ltrDrawable, rtlDrawable);
   }

   public int getCurrentOffset()
   {
     return this.editor.getSelectionStart();
   }

   public void updateSelection(int offset)
   {
     Selection.setSelection(this.editor.getText(), offset, this.editor.getSelectionEnd());

     updateDrawable();
   }

   protected int computeWidth(Drawable drawable, boolean rtl)
   {
     if (rtl) {
       // The hotspot sits 9/28 of the drawable's width from its left edge for right-to-left text,
       // and 19/28 otherwise.
       return drawable.getIntrinsicWidth() * 9 / 28;
     }
     return drawable.getIntrinsicWidth() * 19 / 28;
   }

   public void updateCursorPosition(float x, float y)
   {
     int offset = this.editor.getOffsetForPosition(x, y);
     int end = this.editor.selEnd;
     // Keeps the start before the end; for example, end 5 and a touch at 7 give 4, while end 0
     // gives max(0, -1), which is 0.
     if (offset >= end) {
       offset = Math.max(0, end - 1);
     }
     showAtOffset(offset, false);
     // Puts back selEnd as read before the move, so only the start changes.
     this.editor.selEnd = end;
     this.editor.selStart = offset;
   }
 }
