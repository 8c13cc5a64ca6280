package com.quatetix.note.util;

/**
 * No-op logging calls.
 */
public class DebugLog {

    // Intentionally empty: logging is disabled.
    public static void logError(String message) {
    }

    // Intentionally empty: logging is disabled.
    public static void logDebug(String message) {
    }
    
}
