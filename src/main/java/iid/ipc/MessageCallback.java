package iid.ipc;

import android.os.Handler;

/** Handles the messages a MessageHandler dispatches to it. */
public interface MessageCallback extends Handler.Callback {
}
