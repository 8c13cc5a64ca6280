/*
 * Relays the outcomes of Command objects to one replaceable TransferListener, turning exceptions
 * into numeric codes. Subclasses post commands to the handler that ManagerThread installs through
 * setHandler, so handler stays null until that thread has started. Commands call parseJson from
 * execute, and any exception it throws returns through Command.run to onError. Commands that time
 * out are kept in pendingTasks, and cancelAll empties that list.
 */
package com.quatetix.note.data;

import android.os.Handler;

import com.quatetix.note.data.listener.ResultListener;
import com.quatetix.note.data.listener.TransferListener;
import com.quatetix.note.util.ServerException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.conn.ConnectTimeoutException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class BaseManager implements ResultListener{
	@SuppressWarnings("unused")
	private final String tag = "BaseManager";
	protected Handler handler;
	/**
	 * The list is a synchronized wrapper, so adds from onError and clears from cancelAll can come
	 * from different threads.
	 */
	protected List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());
	/**
	 * When this is null, results are dropped, because each relay method checks it first.
	 */
	protected TransferListener callback = null;
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public void setCallback(TransferListener callback) {
		this.callback = callback;
	}
	
	public void cancelAll() {
		pendingTasks.clear();
	}

	@Override
	public void onResult(int returnCode, Command<?> command) {
		if (callback != null) {
			callback.onResult(returnCode, this, command);
		}
	}
	
	@Override
	public void onRequest(Response<?> result) {
		if (callback != null) {
			callback.onRequest(result);
		}
	}
	
    /**
     * Parses the json string into data object
     */
	public <T> void parseJson(Response<T> response, String json, Class<?> clazz) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		// Every tab is removed before parsing, including tabs inside string values.
		json = json.replaceAll("\t", "");
		try {
			// These settings accept a lone value where a list is expected, allow raw control
			// characters in strings, and ignore fields the target class lacks.
			mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
			mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_CONTROL_CHARS, true);
			mapper.getDeserializationConfig().set(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			// The cast is unchecked, so clazz must produce an object of type T.
			response.data = (T) mapper.readValue(json, clazz);
		} catch (JsonParseException e) {
			e.printStackTrace();
			throw e;
		} catch (JsonMappingException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	@Override
	public void onError(Exception e, Command<?> command) {
		if (callback == null) return;
		int code = 0;
		try {
			// Rethrowing e lets the catch clauses sort it by type. The two Jackson exceptions are
			// IOException subclasses, so their clauses must come before the IOException clause.
			// Example: a SocketTimeoutException reaches the IOException clause, the command is
			// queued in pendingTasks, and the code becomes 1003.
			throw e;
		} catch (JsonParseException ex) {
			code = 1007;
		} catch (JsonMappingException ex) {
			code = 1007;
		} catch (IOException ex) {
			if(ex instanceof ConnectTimeoutException || ex instanceof SocketTimeoutException){
				pendingTasks.add(command);
				code = 1003;
			}else if(ex instanceof UnknownHostException){
				code =1001;
			}else{
				code = 1005;
			}
		} catch (IllegalArgumentException ex) {
			code = 1002;
		} catch (ServerException ex) {
			code = 1010;
		} catch (Exception ex) {
			code = 1009;
		}
		// Every exception, recognized or not, ends in a single onMessage call that carries its
		// code and text.
		callback.onMessage(code, e.toString(), this);
	}
}
