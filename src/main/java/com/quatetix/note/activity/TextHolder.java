/*
 * Mutable holder for a single string, null until it is assigned.
 */
package com.quatetix.note.activity;

class TextHolder {
    String value = null;
}
