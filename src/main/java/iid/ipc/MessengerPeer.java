/*
 * Plays one of two roles depending on the constructor used. Built from an IBinder, it wraps the
 * remote side in a plain Messenger or a CompatMessenger, chosen by interface descriptor. Built
 * from a tracker and a Pair, it is a continuation that drops that pair from the tracker's pending
 * map when a task finishes and passes the task on.
 */
package iid.ipc;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class MessengerPeer implements Continuation {

  /**
   * Either {@link Messenger} or {@link PendingTaskTracker}.
   */
  public final Object target;
  /**
   * Either {@link CompatMessenger} or {@link android.util.Pair}.
   */
  public final Object payload;

  public MessengerPeer(IBinder target) throws RemoteException {
    String interfaceDescriptor = target.getInterfaceDescriptor();
    // For a binder peer exactly one of target and payload is set, and MessengerQueueRunner sends
    // through whichever is non-null.
    if ("android.os.IMessenger".equals(interfaceDescriptor)) {
      this.target = new Messenger(target);
      payload = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
      this.payload = new CompatMessenger(target);
      this.target = null;
    } else {
      String valueOf = String.valueOf(interfaceDescriptor);
      Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(
          valueOf) : new java.lang.String("Invalid interface descriptor: "));
      // Rejecting unknown descriptors means no binder peer is ever built with both fields null.
      throw new RemoteException();
    }
  }

  public MessengerPeer(PendingTaskTracker tracker, Pair pair) {
    target = tracker;
    payload = pair;
  }

  @Override
  public final Object then(Task task) {
    PendingTaskTracker tracker = (PendingTaskTracker) target;
    Pair pair = (Pair) payload;
    synchronized (tracker) {
      // Removing the pair under the tracker lock lets the next request for the same scope and
      // subtype start a fresh call rather than join this finished one.
      tracker.pending.remove(pair);
    }
    // Returns the input task unchanged, so the chain built with continueWithTask ends with its
    // result or failure.
    return task;
  }
}
