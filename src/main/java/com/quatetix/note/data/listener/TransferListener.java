package com.quatetix.note.data.listener;

import com.quatetix.note.data.Command;
import com.quatetix.note.data.Response;

/**
 * Callback surface for a transfer layer that passes results on to a ResultListener.
 */
public interface TransferListener {

    public void onRequest(Response<?> resp);
    public void onResult(int apiId, ResultListener listener, Command<?> cmd);
    public void onMessage(int apiId, String message, ResultListener listener); 
    
}
