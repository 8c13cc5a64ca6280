/*
 * Single no-argument check that returns a boolean for its callers.
 */
package aurora.lib.widget;

public abstract interface TouchGuard
{
  public abstract boolean check();
}
