package com.quatetix.note.util;

/**
 * The server answered with an error.
 */
public class ServerException extends Exception {
}
