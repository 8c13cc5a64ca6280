/*
 * Declares no methods, so implementing it requires no callbacks at all.
 */
package com.quatetix.note.ui;

public interface OnRefreshListener {

}
