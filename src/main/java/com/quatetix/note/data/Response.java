package com.quatetix.note.data;

public class Response<T> implements Cloneable, Runnable{
	public Object data;
	
	@Override
	public void run() {
		
	}
	
}
