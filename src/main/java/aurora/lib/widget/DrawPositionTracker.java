/*
 * Watches every draw of an AuroraEditText and fans its window position out to up to six
 * PositionListener slots, such as the selection handles. The first added listener registers this
 * tracker with the view tree's draw callbacks, and removing the last one unregisters it. Before
 * notifying, each draw clamps the editor's selStart and selEnd to the text length and reapplies
 * them as the selection. A listener is called when the window position changed, when needsRedraw
 * is set, or on every draw if it was added with alwaysUpdate.
 */
package aurora.lib.widget;

import android.text.Selection;
import android.text.Spannable;
import android.view.ViewTreeObserver;

 class DrawPositionTracker
   implements ViewTreeObserver.OnDrawListener
 {
   /**
    * Fixed-size slot array; removed listeners leave null holes that addListener reuses from the
    * lowest index up.
    */
   private PositionListener[] listeners;
   /**
    * Per-slot alwaysUpdate flags; a true slot is notified on every draw, even if nothing moved.
    */
   private boolean[] listenerUpdates;
   /**
    * Starts true so the first draw notifies every listener even if the window position is
    * unchanged.
    */
   private boolean positionChanged;
   private boolean needsRedraw;
   /**
    * Editor's last known window position; both start at 0 until updateWindowPosition first runs.
    */
   private int lastX;
   private int lastY;
   private final int maxListeners;
   private int listenerCount;
   final AuroraEditText editor;

   DrawPositionTracker(AuroraEditText editor)
   {
     this.editor = editor;
     this.maxListeners = 6;
     this.listeners = new PositionListener[this.maxListeners];
     this.listenerUpdates = new boolean[this.maxListeners];
     // Forces the first update to count as a move, whatever position the editor turns out to have.
     this.positionChanged = true;
   }

   public void addListener(PositionListener listener, boolean alwaysUpdate)
   {
     if (this.listenerCount == 0)
     {
       // Reads the position before registering, so lastX and lastY hold real values before the
       // first draw callback.
       updateWindowPosition();
       this.editor.getViewTreeObserver().addOnDrawListener(this);
     }
     // One pass both spots a duplicate and remembers the lowest empty slot.
     int freeSlot = -1;
     for (int j = 0; j < this.maxListeners; j++) {
       PositionListener slotListener = this.listeners[j];
       if (slotListener == listener) {
         // Adding the same listener again changes nothing, not even its alwaysUpdate flag.
         return;
       }
       if ((freeSlot < 0) && (slotListener == null)) {
         freeSlot = j;
       }
     }

     // With all six slots taken, freeSlot is still -1 and this store throws
     // ArrayIndexOutOfBoundsException.
     this.listeners[freeSlot] = listener;
     this.listenerUpdates[freeSlot] = alwaysUpdate;
     this.listenerCount += 1;
   }

   public void removeListener(PositionListener listener)
   {
     for (int i = 0; i < this.maxListeners; i++) {
       // Removes only the first match; a listener that is not registered leaves the count
       // unchanged.
       if (this.listeners[i] == listener) {
         this.listeners[i] = null;
         this.listenerCount -= 1;
         break;
       }
     }
     // Reaching zero unregisters from draw callbacks; the next addListener registers again.
     if (this.listenerCount == 0)
       this.editor.getViewTreeObserver().removeOnDrawListener(this);
   }

   public void onDraw()
   {
     CharSequence text = this.editor.getText();
     int length = text.length();
     // Out-of-range values are clamped; for example, with a 5-character text, selStart 7 becomes 0
     // and selEnd 9 becomes 5.
     if ((this.editor.selStart < 0) || (this.editor.selStart > length)) {
       this.editor.selStart = 0;
     }
     if (this.editor.selEnd > length) {
       this.editor.selEnd = length;
       // The selection controller is hidden only when the end had to be cut back, not when the
       // start was reset.
       this.editor.selectionController.hide();
     }
     // The cast assumes the editor's text is Spannable, as an editable text view's is.
     Selection.setSelection((Spannable)text, this.editor.selStart, this.editor.selEnd);

     // Refreshes positionChanged before the loop, so the listeners see the result of this frame.
     updateWindowPosition();

     for (int j = 0; j < this.maxListeners; j++)
       if ((this.positionChanged) || (this.needsRedraw) || (this.listenerUpdates[j])) {
         PositionListener listener = this.listeners[j];
         if (listener != null)
           listener.updatePosition(this.lastX, this.lastY, this.positionChanged, this.needsRedraw);
       }
     // needsRedraw lasts for one draw only; positionChanged is recomputed on the next draw.
     this.needsRedraw = false;
   }

   private void updateWindowPosition() {
     // Writes into the editor's shared locationInWindow array, which is then read back below.
     this.editor.getLocationInWindow(this.editor.locationInWindow);

     // A move on either axis counts; for example, going from (0,120) to (0,100) sets
     // positionChanged.
     this.positionChanged = ((this.editor.locationInWindow[0] != this.lastX) || (this.editor.locationInWindow[1] != this.lastY));

     this.lastX = this.editor.locationInWindow[0];
     this.lastY = this.editor.locationInWindow[1];
   }

   /**
    * Returns the position cached by the last update, not a fresh reading.
    */
   public int getWindowX() {
     return this.lastX;
   }

   public int getWindowY() {
     return this.lastY;
   }
 }
