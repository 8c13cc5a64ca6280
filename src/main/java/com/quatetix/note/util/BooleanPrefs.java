/*
 * Keeps boolean flags as single bits of one long, stored under one key in a private
 * SharedPreferences file. Each setter reads the long, sets or clears its own bit and commits the
 * whole value, so the other bits are preserved.
 */
package com.quatetix.note.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatetix.note.NoteApp;

public final class BooleanPrefs {

    /**
     * Resolved at class load from NoteApp.instance, so that must already be set before any method
     * here is called.
     */
    private static final SharedPreferences prefs = NoteApp.instance.getSharedPreferences(
            "boolean_prefences",
            Context.MODE_PRIVATE);;
    private static final SharedPreferences.Editor prefsEditor = prefs.edit();

    private static void saveFirstGroup(long newValue) {
        prefsEditor.putLong(FIRST_GROUP, newValue);
        // commit writes synchronously before returning.
        prefsEditor.commit();
    }

    private static final String FIRST_GROUP = "first_group";
    /**
     * These are bits 61 and 62. A missing key reads as 0, which means every flag is off.
     */
    private static final long INDENT_BIT      = 0x2000000000000000L;
    private static final long SECOND_FLAG_BIT = 0x4000000000000000L;

    public static void setIndentEnabled(boolean isSet) {
        long firstGroup = getFirstGroup();
        if(isSet) {
            firstGroup |= INDENT_BIT;
        } else {
            firstGroup &= ~INDENT_BIT;
        }
        saveFirstGroup(firstGroup);
    }

    public static boolean isSecondFlagBitClear() {
        long firstGroup = getFirstGroup();
        // Returns true until setFlagSecondBit has run. Nothing shown here ever clears this bit
        // again.
        return (firstGroup & SECOND_FLAG_BIT) == 0;
    }

    public static void setFlagSecondBit() {
        long firstGroup = getFirstGroup();
        firstGroup |= SECOND_FLAG_BIT;
        saveFirstGroup(firstGroup);
    }

    public static boolean isIndentEnabled() {
        long firstGroup = getFirstGroup();
        return (firstGroup & INDENT_BIT) == INDENT_BIT;
    }

    private static long getFirstGroup() {
        return prefs.getLong(FIRST_GROUP, 0);
    }


}
