/*
 * A Handler on the given Looper, optionally with a callback, whose dispatchMessage only forwards
 * to Handler's and is final.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import iid.ipc.MessageCallback;

public class MessageHandler extends Handler {
	public MessageHandler(Looper looper) {
		super(looper);
	}
	public MessageHandler(Looper looper, MessageCallback callback) {
		super(looper, callback);
	}
	@Override
	public final void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
	}
}
