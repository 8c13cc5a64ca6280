/*
 * Sorts strings in descending order by swapping the operands of compareTo, so "b" comes before
 * "a"; a null on either side compares as equal.
 */
package com.quatetix.note.activity.manager;

import java.util.Comparator;

class ReverseStringComparator implements Comparator<String> {

	final NoteManageActivity activity;

	ReverseStringComparator(NoteManageActivity activity) {
		this.activity = activity;
	}

	public int compareReversed(String lhs, String rhs) {
		return ((((lhs == null) || (rhs == null))) ? 0 : rhs.compareTo(lhs));
	}

	@Override
	public int compare(String lhs, String rhs) {
		return compareReversed(lhs, rhs);
	}
}
