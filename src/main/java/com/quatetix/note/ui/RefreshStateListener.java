/*
 * Declares no methods, so implementing it adds no required callbacks.
 */
package com.quatetix.note.ui;

public interface RefreshStateListener {
}
