/*
 * Holder whose data field receives a parsed result; its run method does nothing.
 */
package com.quatetix.note.data;

public class Response<T> implements Cloneable, Runnable{
	public T data;
	
	@Override
	public void run() {
		
	}
	
}
