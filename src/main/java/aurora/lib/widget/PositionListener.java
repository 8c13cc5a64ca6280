/*
 * Fed the editor's window position and change flags by DrawPositionTracker on draws.
 */
package aurora.lib.widget;

abstract interface PositionListener
{
  public abstract void updatePosition(int windowX, int windowY, boolean positionChanged, boolean needsRedraw);
}
