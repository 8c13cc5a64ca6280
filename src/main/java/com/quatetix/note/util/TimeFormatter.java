/*
 * Splits a millisecond duration into tens and units digits for hours, minutes, seconds and
 * hundredths, then formats them by code. Code 0 gives HH:MM:SS, 1 gives MM:SS.hh, 2 gives the
 * minutes alone and 3 the seconds alone. Zero or negative input prints as zeros, and an unknown
 * code returns an empty string.
 */
package com.quatetix.note.util;

public class TimeFormatter {

	public static String formatTime(long timeInMillis, int format) {
		// For example, 3723450 ms fills the digits 0,1 / 0,2 / 0,3 / 4,5, giving 01:02:03 in
		// format 0 and 02:03.45 in format 1.
		int timeUnits[] = new int[8];
		if (timeInMillis > 0) {
			timeUnits[7] = ((int) timeInMillis % 1000) / 10 % 10;
			timeUnits[6] = ((int) timeInMillis % 1000) / 100;
			timeUnits[5] = (int) (timeInMillis / 1000 % 60) % 10;
			timeUnits[4] = (int) (timeInMillis / 1000 % 60) / 10;
			timeUnits[3] = (int) (timeInMillis / 60000 % 60) % 10;
			timeUnits[2] = (int) (timeInMillis / 60000 % 60) / 10;
			timeUnits[1] = (int) (timeInMillis / 1000 / 3600) % 10;
			timeUnits[0] = (int) (timeInMillis / 1000 / 3600) / 10;
		}

		StringBuffer sb = new StringBuffer();
		switch (format) {
		case 0:
			sb.append(timeUnits[0]).append(timeUnits[1]).append(":");
			sb.append(timeUnits[2]).append(timeUnits[3]).append(":");
			sb.append(timeUnits[4]).append(timeUnits[5]);
			break;
		case 1:
			sb.append(timeUnits[2]).append(timeUnits[3]).append(":");
			sb.append(timeUnits[4]).append(timeUnits[5]).append(".");
			sb.append(timeUnits[6]).append(timeUnits[7]);
			break;
		case 2:
			// The leading zero is dropped: 5 minutes prints "5", 12 prints "12" and 0 prints "0".
			if (timeUnits[2] != 0)
				sb.append(timeUnits[2]);
			sb.append(timeUnits[3]);
			break;
		case 3:
			if (timeUnits[4] != 0)
				sb.append(timeUnits[4]);
			sb.append(timeUnits[5]);
			break;
		}

		return sb.toString();
	}
}
