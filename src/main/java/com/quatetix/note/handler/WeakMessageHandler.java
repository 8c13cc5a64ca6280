/*
 * Handler that forwards each message to a MessageCallback held only through a weak reference, so
 * the handler does not keep the callback alive. Once the callback has been collected, messages are
 * dropped silently.
 */
package com.quatetix.note.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {
    
    private final WeakReference<MessageCallback> listener;

    public WeakMessageHandler(MessageCallback listener) {
        this.listener = new WeakReference<MessageCallback>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        // The reference is read once into a local, so it cannot be cleared between the check and
        // the call.
        final MessageCallback callback = listener.get();
        if (callback != null)
            callback.onMessage(msg);
    }
}
