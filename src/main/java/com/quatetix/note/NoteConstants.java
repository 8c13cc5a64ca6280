/*
 * Declares an empty final class with no fields or methods.
 */
package com.quatetix.note;

public final class NoteConstants {
}
