/*
 * Single no-argument check that returns a boolean for callers to test.
 */
package aurora.lib.widget;

public abstract interface LongClickGuard
{
  public abstract boolean check();
}
