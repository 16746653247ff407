/*
 * Drains a MessengerConnection's queue of IpcRequests, sending each as a Message to the peer, for
 * as long as the connection stays in state 2. Under the connection lock it takes one request,
 * records it in requests by id and schedules a task 30 seconds out; the message is then built and
 * sent outside the lock. An empty queue makes it call stop() and return.
 */
package iid.ipc;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import c4.x0_2;

import java.util.concurrent.TimeUnit;

public final class MessengerQueueRunner implements Runnable {

  public final MessengerConnection connection;

  public MessengerQueueRunner(MessengerConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void run() {
    while (true) {
      IpcRequest request;
      synchronized (connection) {
        // Any other state ends the loop, and requests still queued are left where they are.
        if (connection.state != 2) {
          return;
        }
        if (connection.queue.isEmpty()) {
          connection.stop();
          return;
        }
        request = connection.queue.poll();
        // Storing the request under its id before sending means it is already in requests when the
        // message leaves.
        connection.requests.put(request.id, request);
        connection.client.scheduler.schedule(
            new x0_2(connection, request, 2),
            30L, TimeUnit.SECONDS);
      }
      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
        String valueOf = String.valueOf(request);
        StringBuilder sb = new StringBuilder(valueOf.length() + 8);
        sb.append("Sending ");
        sb.append(valueOf);
        Log.d("MessengerIpcClient", sb.toString());
      }
      Message obtain = Message.obtain();
      obtain.what = request.what;
      obtain.arg1 = request.id;
      // replyTo carries the connection's own messenger, giving the peer somewhere to send its
      // reply.
      obtain.replyTo = connection.messenger;
      Bundle bundle = new Bundle();
      bundle.putBoolean("oneWay", request.isOneWay());
      // The outer bundle wraps the request data with the oneWay flag and the caller's package
      // name.
      bundle.putString("pkg", connection.client.context.getPackageName());
      bundle.putBundle("data", request.data);
      obtain.setData(bundle);
      try {
        MessengerPeer peer = connection.peer;
        // Prefers the plain Messenger and falls back to the compat one.
        if ((Messenger) peer.target != null) {
          ((Messenger) peer.target).send(obtain);
        } else if ((CompatMessenger) peer.payload != null) {
          ((CompatMessenger) peer.payload).messenger.send(obtain);
        } else {
          throw new IllegalStateException("Both messengers are null");
        }
      } catch (RemoteException e) {
        // A failed send fails the connection with code 2; the loop then comes back to the state
        // check and returns unless the state is still 2.
        connection.fail(2, e.getMessage());
      }
    }
  }
}
