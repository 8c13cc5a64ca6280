/*
 * A single UI change run through apply, such as swapping which PlayActivity2 view is visible.
 */
package com.quatetix.note.activity.record;

public interface ViewSwitchAction {
	public void apply();
}
