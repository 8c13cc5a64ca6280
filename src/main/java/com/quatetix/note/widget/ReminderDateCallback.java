package com.quatetix.note.widget;

import java.util.Calendar;

/**
 * Told the date and time picked for a reminder.
 */
public interface ReminderDateCallback {
    /**
     * Receives the picker's single Calendar, which later changes overwrite; copy it to keep the
     * value.
     */
    void onDateSet(Calendar calendar);
}
