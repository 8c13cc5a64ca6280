package aurora.lib.widget;

import android.graphics.drawable.Drawable;
import android.text.Selection;

 /**
  * Handle for the end of the selection.
  */
 class EndSelectionHandle extends SelectionHandle
 {
   final AuroraEditText editor2;

   public EndSelectionHandle(AuroraEditText paramAuroraEditText, Drawable paramDrawable1, Drawable paramDrawable2)
   {
     super(paramAuroraEditText, paramDrawable1, paramDrawable2);
     this.editor2 = paramAuroraEditText;
   }

   public int getCurrentOffset()
   {
     return this.editor.getSelectionEnd();
   }

   public void updateSelection(int paramInt)
   {
     Selection.setSelection(this.editor2.getText(), this.editor2.getSelectionStart(), paramInt);

     updateDrawable();
   }

   protected int computeWidth(Drawable paramDrawable, boolean paramBoolean)
   {
     if (paramBoolean) {
       // The hotspot sits 19/28 of the width in for right-to-left text and 9/28 otherwise; a 28px
       // drawable gives 19 or 9.
       return paramDrawable.getIntrinsicWidth() * 19 / 28;
     }
     return paramDrawable.getIntrinsicWidth() * 9 / 28;
   }

   public void updateCursorPosition(float paramFloat1, float paramFloat2)
   {
     int i = this.editor2.getOffsetForPosition(paramFloat1, paramFloat2);
     int j = this.editor2.selStart;
     // Keeps the end at least one character after the start, capped at the text length.
     if (i <= j) {
       i = Math.min(j + 1, this.editor2.getText().length());
     }
     showAtOffset(i, false);
     this.editor2.selEnd = i;
   }
 }
