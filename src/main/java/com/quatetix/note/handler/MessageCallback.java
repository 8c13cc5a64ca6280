/*
 * Single-method callback through which WeakMessageHandler passes on each Message it receives.
 */
package com.quatetix.note.handler;

import android.os.Message;

public interface MessageCallback {

    public void onMessage(Message message);
}
