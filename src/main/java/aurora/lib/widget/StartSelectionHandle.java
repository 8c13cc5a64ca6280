package aurora.lib.widget;

import android.graphics.drawable.Drawable;
import android.text.Selection;

 /**
  * Handle for the start of the selection.
  */
 class StartSelectionHandle extends SelectionHandle
 {
   final AuroraEditText editor3;

   public StartSelectionHandle(AuroraEditText paramAuroraEditText, Drawable paramDrawable1, Drawable paramDrawable2)
   {
     super(paramAuroraEditText, paramDrawable1, paramDrawable2);
     this.editor3 = paramAuroraEditText;
   }

   public int getCurrentOffset()
   {
     return this.editor.getSelectionStart();
   }

   public void updateSelection(int paramInt)
   {
     Selection.setSelection(this.editor3.getText(), paramInt, this.editor3.getSelectionEnd());

     updateDrawable();
   }

   protected int computeWidth(Drawable paramDrawable, boolean paramBoolean)
   {
     if (paramBoolean) {
       // Mirror of the end handle: 9/28 of the width for right-to-left text and 19/28 otherwise.
       return paramDrawable.getIntrinsicWidth() * 9 / 28;
     }
     return paramDrawable.getIntrinsicWidth() * 19 / 28;
   }

   public void updateCursorPosition(float paramFloat1, float paramFloat2)
   {
     int i = this.editor3.getOffsetForPosition(paramFloat1, paramFloat2);
     int j = this.editor3.selEnd;
     // Keeps the start at least one character before the end and never below 0.
     if (i >= j) {
       i = Math.max(0, j - 1);
     }
     showAtOffset(i, false);
     this.editor3.selEnd = j;
     this.editor3.selStart = i;
   }
 }
