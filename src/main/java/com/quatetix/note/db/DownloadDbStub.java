/*
 * Declares an empty public class with no fields or methods.
 */
package com.quatetix.note.db;

public class DownloadDbStub {
}
