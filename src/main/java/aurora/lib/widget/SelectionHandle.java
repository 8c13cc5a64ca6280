/*
 * Base for a text-selection handle, drawn as a View inside its own unclipped PopupWindow over an
 * AuroraEditText. A subclass chooses which end of the selection it moves (getCurrentOffset,
 * updateSelection), its hotspot width, and how a dragged point maps to an offset
 * (updateCursorPosition). show registers the handle with the editor's DrawPositionTracker, whose
 * updatePosition calls on draws move the popup to the offset's spot in the window, or hide it when
 * that spot is out of view; detach undoes both. Dragging hides the editor's toolbar, and a release
 * may snap back to an earlier offset from a five-entry history.
 */
package aurora.lib.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

 abstract class SelectionHandle extends View
   implements PositionListener
 {
   protected Drawable handleDrawable;
   protected Drawable ltrDrawable;
   protected Drawable rtlDrawable;
   /**
    * -1 means no offset has been shown yet, so the next showAtOffset always recomputes.
    */
   private int lastOffset = -1;

   /**
    * Set when the offset moves, so the next updatePosition repositions the popup even if the
    * window did not move.
    */
   private boolean needsUpdate = true;

   /**
    * Slots are chosen by touchIndex; touchCount can pass 5, so readers cap it at 5.
    */
   private final long[] touchTimes = new long[5];
   private final int[] touchOffsets = new int[5];
   private int touchIndex = 0;
   private int touchCount = 0;

   private final PopupWindow popup;

   /**
    * Handle's top-left corner relative to the editor's window position; popup coordinates add that
    * position.
    */
   private int textOffsetX;
   private int textOffsetY;
   /**
    * Horizontal distance from the handle's left edge to the point placed on the caret, set by the
    * subclass's computeWidth.
    */
   protected int hotspotX;
   protected int hotspotY;
   /**
    * Pointer position minus the handle position at press time, shifted whenever the editor scrolls
    * during a drag.
    */
   private float touchOffsetX;
   private float touchOffsetY;
   /**
    * Editor window position recorded at press time and updated as it scrolls during a drag.
    */
   private int scrollX;
   private int scrollY;
   private boolean dragging;
   /**
    * Fractions of the drawable height; for a 40-px drawable they are -12 and 28.
    */
   private float handleTopOffset;
   private float handleBottomOffset;
   final AuroraEditText editor;

   public SelectionHandle(AuroraEditText editor, Drawable ltrDrawable, Drawable rtlDrawable)
   {
     super(editor.context);
     this.editor = editor;
     // Uses the platform's text-selection-handle window style for the popup.
     this.popup = new PopupWindow(editor.context, null, android.R.attr.textSelectHandleWindowStyle);

     this.popup.setSplitTouchEnabled(true);
     // Without clipping the handle may extend past the screen edges.
     this.popup.setClippingEnabled(false);

     this.popup.setContentView(this);

     this.ltrDrawable = ltrDrawable;
     this.rtlDrawable = rtlDrawable;
     // Must run before the height is read below, since handleDrawable is null until then; it needs
     // the editor's layout, and it calls the subclass's getCurrentOffset, which only reads the
     // editor set above.
     updateDrawable();

     int height = this.handleDrawable.getIntrinsicHeight();
     this.handleTopOffset = (-height * 0.3F);
     this.handleBottomOffset = (height * 0.7F);
   }

   protected void updateDrawable() {
     int offset = getCurrentOffset();
     // The direction of the character at the offset selects the drawable and the hotspot fraction.
     boolean rtl = this.editor.getLayout().isRtlCharAt(offset);
     this.handleDrawable = (rtl ? this.rtlDrawable : this.ltrDrawable);
     this.hotspotX = computeWidth(this.handleDrawable, rtl);
   }

   protected abstract int computeWidth(Drawable drawable, boolean rtl);

   void onUpdateDrag()
   {
   }

   protected abstract void updateSelection(int offset);

   public abstract void updateCursorPosition(float x, float y);

   /**
    * Drops the old history so a release only considers offsets from this press on.
    */
   private void restartTouch(int offset)
   {
     this.touchCount = 0;
     recordTouch(offset);
   }

   // Keeps the last five offsets and their times in a ring buffer.
   private void recordTouch(int offset) {
     this.touchIndex = ((this.touchIndex + 1) % 5);
     this.touchOffsets[this.touchIndex] = offset;
     this.touchTimes[this.touchIndex] = SystemClock.uptimeMillis();
     this.touchCount += 1;
   }

   // On release, falls back to an older offset if the most recent moves happened too quickly.
   private void handleTapGesture() {
     long now = SystemClock.uptimeMillis();
     int index = this.touchIndex;
     int count = Math.min(this.touchCount, 5);
     int skipped = 0;
     // Walks back over entries newer than 150 ms; for example, with one entry 20 ms old and the
     // one before it 400 ms old, one is skipped and the 400 ms entry is checked.
     while ((skipped < count) && (now - this.touchTimes[index] < 150L))
     {
       skipped++;
       index = (this.touchIndex - skipped + 5) % 5;
     }
     // Snaps back only if at least one entry was skipped, a recorded entry remains, and that entry
     // is over 350 ms old; an entry 150 to 350 ms old leaves the handle where it is.
     if ((skipped > 0) && (skipped < count) && (now - this.touchTimes[index] > 350L))
       showAtOffset(this.touchOffsets[index], false);
   }

   private boolean isVisibleInEditor()
   {
     // While dragging the handle counts as visible, so it is not hidden mid-drag.
     return (this.dragging) || (this.editor.isPositionVisible(this.textOffsetX + this.hotspotX, this.textOffsetY));
   }

   public void updatePosition(int windowX, int windowY, boolean positionChanged, boolean needsRedraw)
   {
     // Always refreshes the offset; needsRedraw forces the recomputation even when the offset is
     // unchanged.
     showAtOffset(getCurrentOffset(), needsRedraw);
     // Repositions only when the window moved or the offset changed since the last placement.
     if ((positionChanged) || (this.needsUpdate)) {
       if (this.dragging) {
         // During a drag, a scroll of the editor shifts the stored touch offsets by the same
         // amount; for example, the window y going from 100 to 80 lowers touchOffsetY by 20.
         if ((windowX != this.scrollX) || (windowY != this.scrollY)) {
           this.touchOffsetX += windowX - this.scrollX;
           this.touchOffsetY += windowY - this.scrollY;
           this.scrollX = windowX;
           this.scrollY = windowY;
         }
         onUpdateDrag();
       }

       if (isVisibleInEditor()) {
         // Converts from editor-relative to window coordinates for the popup.
         int x = this.textOffsetX + windowX;
         int y = this.textOffsetY + windowY;
         // An update with -1 sizes keeps the popup's current width and height.
         if (isShowing())
           this.popup.update(x, y, -1, -1);
         else
           this.popup.showAtLocation(this.editor, Gravity.NO_GRAVITY, x, y);
       }
       else if (isShowing()) {
         // Hiding clears dragging but stays registered, so the handle returns once its spot is
         // visible again.
         hide();
       }
       this.needsUpdate = false;
     }
   }

   protected void showAtOffset(int offset, boolean force) {
     // Without a layout nothing is computed, and the toolbar is left alone too.
     if (this.editor.getLayout() == null) {
       return;
     }
     if ((offset != this.lastOffset) || (force)) {
       // Runs first because it refreshes the drawable and hotspotX used below.
       updateSelection(offset);
       // Each offset change also enters the tap history used on release.
       recordTouch(offset);
       int line = this.editor.getLayout().getLineForOffset(offset);

       // The hotspot is placed on the caret x; for example, 100.0 with hotspotX 19 gives
       // (int)80.5, which is 80.
       this.textOffsetX = ((int)(this.editor.getLayout().getPrimaryHorizontal(offset) - 0.5F - this.hotspotX));
       // The handle hangs from the bottom of the offset's line.
       this.textOffsetY = this.editor.getLayout().getLineBottom(line);
       this.textOffsetX += this.editor.getContentOffsetX();
       this.textOffsetY += this.editor.getContentOffsetY();

       this.lastOffset = offset;
       this.needsUpdate = true;
     }
     // While dragging, the toolbar is hidden on every call, even when the offset is unchanged.
     if (this.dragging)
       this.editor.hideToolbar();
   }

   /**
    * Does not open the popup itself; the offset computed here sets needsUpdate, and the next
    * draw's updatePosition shows it.
    */
   public void show()
   {
     if (isShowing()) {
       return;
     }

     // alwaysUpdate true makes every draw call updatePosition for this handle.
     this.editor.getGnPositionListener().addListener(this, true);
     // Forces showAtOffset to recompute even if the offset equals the one shown before.
     this.lastOffset = -1;
     showAtOffset(getCurrentOffset(), false);
     // Syncs the editor's cached selection, which DrawPositionTracker clamps and reapplies on each
     // draw.
     this.editor.selStart = this.editor.getSelectionStart();
     this.editor.selEnd = this.editor.getSelectionEnd();
   }

   protected void hide() {
     this.dragging = false;
     this.popup.dismiss();
     onHide();
   }

   /**
    * Unlike hide, also stops draw updates, so the handle cannot reappear until show is called.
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

   protected void onDraw(Canvas canvas)
   {
     // Stretches the drawable over the view, which onMeasure sizes to the drawable's own size.
     this.handleDrawable.setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());

     this.handleDrawable.draw(canvas);
   }

   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
     setMeasuredDimension(this.handleDrawable.getIntrinsicWidth(), this.handleDrawable.getIntrinsicHeight());
   }

 public boolean onTouchEvent(MotionEvent event)
   {
     switch (event.getActionMasked())
     {
     case MotionEvent.ACTION_DOWN:
       // The history restarts at the press with the current offset.
       restartTouch(getCurrentOffset());

       // Raw screen coordinates minus the handle's editor-relative position, to be compared on
       // later moves.
       this.touchOffsetX = (event.getRawX() - this.textOffsetX);
       this.touchOffsetY = (event.getRawY() - this.textOffsetY);
       DrawPositionTracker tracker = this.editor.getGnPositionListener();
       this.scrollX = tracker.getWindowX();
       this.scrollY = tracker.getWindowY();

       this.dragging = true;

       // Clearing activeHandle and showing the toolbar are left to UP and CANCEL.
       this.editor.hideToolbar(); break;
     case MotionEvent.ACTION_UP:
       // Only a release checks the tap history; CANCEL keeps the last dragged offset.
       handleTapGesture();

       this.dragging = false;
       this.editor.showToolbar();
       this.editor.activeHandle = -1;
       break;
     case MotionEvent.ACTION_MOVE:
       float rawX = event.getRawX();
       float rawY = event.getRawY();

       // Limits vertical movement of the handle relative to the text line.
       float startY = this.touchOffsetY - this.scrollY;
       float anchorY = rawY - this.textOffsetY - this.scrollY;
       // Clamps the anchor between startY and handleBottomOffset; with handleBottomOffset 28,
       // startY 10 limits it to 10..28, and startY 40 limits it to 28..40.
       anchorY = startY < this.handleBottomOffset ? Math.max(Math.min(anchorY, this.handleBottomOffset), startY) : Math.min(Math.max(anchorY, this.handleBottomOffset), startY);

       this.touchOffsetY = (anchorY + this.scrollY);

       // The point passed on is the raw pointer shifted back by the touch offset onto the handle's
       // hotspot, lifted by handleTopOffset.
       updateCursorPosition(rawX - this.touchOffsetX + this.hotspotX, rawY - this.touchOffsetY + this.handleTopOffset + this.hotspotY);
       break;
     case MotionEvent.ACTION_CANCEL:
       this.dragging = false;
       this.editor.showToolbar();
       this.editor.activeHandle = -1;
       break;
     }
     // Every event is consumed, so the handle keeps receiving the whole gesture.
     return true;
   }
 }
