/*
 * Invoked by MenuKeyHandler, with true, when the Menu key goes down.
 */
package aurora.lib.widget;

public abstract interface OnMenuKeyListener
{
  public abstract void onMenuKeyPressed(boolean enabled);
}
