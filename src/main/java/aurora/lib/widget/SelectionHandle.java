package aurora.lib.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

 /**
  * Draggable text selection handle shown in its own popup and placed at a character offset.
  */
 abstract class SelectionHandle extends View
   implements PositionListener
 {
   protected Drawable handleDrawable;
   protected Drawable ltrDrawable;
   protected Drawable rtlDrawable;
   /**
    * -1 matches no offset, so the first showAtOffset always recomputes the position.
    */
   private int lastOffset = -1;

   private boolean needsUpdate = true;

   /**
    * Ring buffers holding the last five offsets and their touch times.
    */
   private final long[] touchTimes = new long[5];
   private final int[] touchOffsets = new int[5];
   private int touchIndex = 0;
   private int touchCount = 0;

   private final PopupWindow popup;

   private int textOffsetX;
   private int textOffsetY;
   protected int hotspotX;
   protected int hotspotY;
   private float touchOffsetX;
   private float touchOffsetY;
   private int scrollX;
   private int scrollY;
   private boolean dragging;
   private float handleTopOffset;
   private float handleBottomOffset;
   final AuroraEditText editor;

   public SelectionHandle(AuroraEditText paramAuroraEditText, Drawable paramDrawable1, Drawable paramDrawable2)
   {
     super(paramAuroraEditText.context);
     this.editor = paramAuroraEditText;
     // Split touch lets both handles be dragged at once. Disabling clipping lets the popup extend
     // past the window edge.
     this.popup = new PopupWindow(paramAuroraEditText.context, null, android.R.attr.textSelectHandleWindowStyle);

     this.popup.setSplitTouchEnabled(true);
     this.popup.setClippingEnabled(false);

     this.popup.setContentView(this);

     this.ltrDrawable = paramDrawable1;
     this.rtlDrawable = paramDrawable2;
     updateDrawable();

     // The vertical drag band runs from 30% of the handle height above the line to 70% below it; a
     // 40px handle gives -12 and 28.
     int i = this.handleDrawable.getIntrinsicHeight();
     this.handleTopOffset = (-i * 0.3F);
     this.handleBottomOffset = (i * 0.7F);
   }

   /**
    * Chooses the right-to-left or left-to-right drawable from the text direction at the handle's
    * offset.
    */
   protected void updateDrawable() {
     int i = getCurrentOffset();
     boolean bool = this.editor.getLayout().isRtlCharAt(i);
     this.handleDrawable = (bool ? this.rtlDrawable : this.ltrDrawable);
     this.hotspotX = computeWidth(this.handleDrawable, bool);
   }

   protected abstract int computeWidth(Drawable paramDrawable, boolean paramBoolean);

   void onUpdateDrag()
   {
   }

   protected abstract void updateSelection(int paramInt);

   public abstract void updateCursorPosition(float paramFloat1, float paramFloat2);

   /**
    * Clears the history and makes the current offset the only entry.
    */
   private void restartTouch(int paramInt)
   {
     this.touchCount = 0;
     recordTouch(paramInt);
   }

   // Keeps the last five offsets and their times in a ring buffer.
   private void recordTouch(int paramInt) {
     this.touchIndex = ((this.touchIndex + 1) % 5);
     this.touchOffsets[this.touchIndex] = paramInt;
     this.touchTimes[this.touchIndex] = SystemClock.uptimeMillis();
     this.touchCount += 1;
   }

   // On release, falls back to an older offset if the most recent moves happened too quickly.
   private void handleTapGesture() {
     long l = SystemClock.uptimeMillis();
     int i = this.touchIndex;
     int j = Math.min(this.touchCount, 5);
     int k = 0;
     // Walks back over touches newer than 150 ms.
     while ((k < j) && (l - this.touchTimes[i] < 150L))
     {
       k++;
       i = (this.touchIndex - k + 5) % 5;
     }
     // Rewinds only to a touch older than 350 ms and only when some, but not all, entries were
     // skipped.
     if ((k > 0) && (k < j) && (l - this.touchTimes[i] > 350L))
       showAtOffset(this.touchOffsets[i], false);
   }

   private boolean isVisibleInEditor()
   {
     // While dragging, the handle stays shown even when its position is outside the editor.
     return (this.dragging) || (this.editor.isPositionVisible(this.textOffsetX + this.hotspotX, this.textOffsetY));
   }

   public void updatePosition(int paramInt1, int paramInt2, boolean paramBoolean1, boolean paramBoolean2)
   {
     // Always refreshes the offset; paramBoolean2 forces the recomputation even when the offset is
     // unchanged.
     showAtOffset(getCurrentOffset(), paramBoolean2);
     if ((paramBoolean1) || (this.needsUpdate)) {
       if (this.dragging) {
         // Scrolling during a drag shifts the touch anchor, so the finger stays on the handle.
         if ((paramInt1 != this.scrollX) || (paramInt2 != this.scrollY)) {
           this.touchOffsetX += paramInt1 - this.scrollX;
           this.touchOffsetY += paramInt2 - this.scrollY;
           this.scrollX = paramInt1;
           this.scrollY = paramInt2;
         }
         onUpdateDrag();
       }

       if (isVisibleInEditor()) {
         int i = this.textOffsetX + paramInt1;
         int j = this.textOffsetY + paramInt2;
         if (isShowing())
           this.popup.update(i, j, -1, -1);
         else
           this.popup.showAtLocation(this.editor, 0, i, j);
       }
       else if (isShowing()) {
         hide();
       }
       // Prevents repeated placement until the offset or the window position changes again.
       this.needsUpdate = false;
     }
   }

   protected void showAtOffset(int paramInt, boolean paramBoolean) {
     // Does nothing before the editor has a layout.
     if (this.editor.getLayout() == null) {
       return;
     }
     if ((paramInt != this.lastOffset) || (paramBoolean)) {
       updateSelection(paramInt);
       recordTouch(paramInt);
       int i = this.editor.getLayout().getLineForOffset(paramInt);

       // X is the glyph edge shifted left by the hotspot, so the handle tip meets the caret. Y is
       // the line bottom.
       this.textOffsetX = ((int)(this.editor.getLayout().getPrimaryHorizontal(paramInt) - 0.5F - this.hotspotX));
       this.textOffsetY = this.editor.getLayout().getLineBottom(i);
       this.textOffsetX += this.editor.getContentOffsetX();
       this.textOffsetY += this.editor.getContentOffsetY();

       this.lastOffset = paramInt;
       this.needsUpdate = true;
     }
     if (this.dragging)
       this.editor.hideToolbar();
   }

   /**
    * Registers for draw updates and resets lastOffset, so the first placement happens right away.
    */
   public void show()
   {
     if (isShowing()) {
       return;
     }

     this.editor.getGnPositionListener().addListener(this, true);
     this.lastOffset = -1;
     showAtOffset(getCurrentOffset(), false);
     this.editor.selStart = this.editor.getSelectionStart();
     this.editor.selEnd = this.editor.getSelectionEnd();
   }

   protected void hide() {
     this.dragging = false;
     this.popup.dismiss();
     onHide();
   }

   /**
    * Also unregisters from the tracker. hide alone leaves the handle registered.
    */
   public void detach() {
     hide();
     this.editor.getGnPositionListener().removeListener(this);
   }

   public boolean isShowing() {
     return this.popup.isShowing();
   }

   public void onHide()
   {
   }

   public abstract int getCurrentOffset();

   protected void onDraw(Canvas paramCanvas)
   {
     this.handleDrawable.setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());

     this.handleDrawable.draw(paramCanvas);
   }

   protected void onMeasure(int paramInt1, int paramInt2)
   {
     setMeasuredDimension(this.handleDrawable.getIntrinsicWidth(), this.handleDrawable.getIntrinsicHeight());
   }

 public boolean onTouchEvent(MotionEvent paramMotionEvent)
   {
     // Every event is consumed, so touches never pass through to views beneath the handle.
     switch (paramMotionEvent.getActionMasked())
     {
     case MotionEvent.ACTION_DOWN:
       restartTouch(getCurrentOffset());

       // Stores the finger offset from the handle origin, so the handle does not jump when the
       // drag starts.
       this.touchOffsetX = (paramMotionEvent.getRawX() - this.textOffsetX);
       this.touchOffsetY = (paramMotionEvent.getRawY() - this.textOffsetY);
       DrawPositionTracker localDrawPositionTracker = this.editor.getGnPositionListener();
       this.scrollX = localDrawPositionTracker.getWindowX();
       this.scrollY = localDrawPositionTracker.getWindowY();

       this.dragging = true;

       this.editor.hideToolbar(); break;
     case MotionEvent.ACTION_UP:
       handleTapGesture();

       this.dragging = false;
       this.editor.showToolbar();
       this.editor.activeHandle = -1;
       break;
     case MotionEvent.ACTION_MOVE:
       float f1 = paramMotionEvent.getRawX();
       float f2 = paramMotionEvent.getRawY();

       // Limits vertical movement of the handle relative to the text line.
       float f3 = this.touchOffsetY - this.scrollY;
       float f4 = f2 - this.textOffsetY - this.scrollY;
       // Clamps the vertical anchor between its starting value and handleBottomOffset.
       f4 = f3 < this.handleBottomOffset ? Math.max(Math.min(f4, this.handleBottomOffset), f3) : Math.min(Math.max(f4, this.handleBottomOffset), f3);

       this.touchOffsetY = (f4 + this.scrollY);

       // Converts the finger position back to text coordinates at the handle tip.
       updateCursorPosition(f1 - this.touchOffsetX + this.hotspotX, f2 - this.touchOffsetY + this.handleTopOffset + this.hotspotY);
       break;
     case MotionEvent.ACTION_CANCEL:
       this.dragging = false;
       this.editor.showToolbar();
       // -1 means no handle is active.
       this.editor.activeHandle = -1;
       break;
     }
     return true;
   }
 }
