package iid.ipc;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import c4.x0_2;

import java.util.concurrent.TimeUnit;

/**
 * Drains the connection's queue, sending each request to the peer until the queue is empty or the
 * state is no longer 2.
 */
public final class MessengerQueueRunner implements Runnable {

  public final MessengerConnection client;

  public MessengerQueueRunner(MessengerConnection client) {
    this.client = client;
  }

  @Override
  public final void run() {
    MessengerConnection b = client;
    while (true) {
      IpcRequest request;
      // The state check, dequeue, registration and timeout scheduling run as one step under the
      // connection lock; the send itself happens outside it.
      synchronized (b) {
        if (b.state != 2) {
          return;
        }
        if (b.queue.isEmpty()) {
          b.stop();
          return;
        }
        request = (IpcRequest) b.queue.poll();
        // Registering by id before sending lets a reply be matched to this request, and each
        // request gets its own 30-second task.
        b.requests.put(request.id, request);
        b.service.scheduler.schedule(
            new x0_2(b, request, 2),
            30L, TimeUnit.SECONDS);
      }
      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
        String valueOf = String.valueOf(request);
        StringBuilder sb = new StringBuilder(valueOf.length() + 8);
        sb.append("Sending ");
        sb.append(valueOf);
        Log.d("MessengerIpcClient", sb.toString());
      }
      MessengerIpcClient service = b.service;
      Messenger messenger = b.messenger;
      int i = request.what;
      Message obtain = Message.obtain();
      obtain.what = i;
      obtain.arg1 = request.id;
      obtain.replyTo = messenger;
      Bundle bundle = new Bundle();
      bundle.putBoolean("oneWay", request.isOneWay());
      bundle.putString("pkg", service.context.getPackageName());
      bundle.putBundle("data", request.data);
      obtain.setData(bundle);
      try {
        MessengerPeer peer = b.peer;
        // The plain Messenger is tried first, then the compat one.
        if ((Messenger) peer.target != null) {
          Messenger messenger2 = (Messenger) peer.target;
          messenger2.send(obtain);
        } else if ((CompatMessenger) peer.payload != null) {
          CompatMessenger compatMessenger = (CompatMessenger) peer.payload;
          Messenger messenger3 = compatMessenger.messenger;
          messenger3.send(obtain);
        } else {
          throw new IllegalStateException("Both messengers are null");
        }
      } catch (RemoteException e) {
        b.fail(2, e.getMessage());
      }
    }
  }
}
