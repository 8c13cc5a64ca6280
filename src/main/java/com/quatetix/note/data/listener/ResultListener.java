package com.quatetix.note.data.listener;

import com.quatetix.note.data.Command;
import com.quatetix.note.data.Response;

/**
 * Callback for a caller of a request: raw response, finished result or failure.
 */
public interface ResultListener {

    public void onRequest(Response<?> response);
    public void onResult(int apiId, Command<?> cmd);
    public void onError(Exception e, Command<?> cmd);
    
}
