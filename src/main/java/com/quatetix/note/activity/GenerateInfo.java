/*
 * Plain holder pairing an int code with a message string.
 */
package com.quatetix.note.activity;

class GenerateInfo {
	int code;
	String message;
}
