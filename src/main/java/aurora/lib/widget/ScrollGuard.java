/*
 * Single no-argument check that returns a boolean answer to the caller.
 */
package aurora.lib.widget;

public abstract interface ScrollGuard
{
  public abstract boolean check();
}
