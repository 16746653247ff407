/*
 * One binding to the peer package for a MessengerIpcClient. enqueue queues a request and starts
 * binding on the first one. onServiceConnected builds the peer and starts a MessengerQueueRunner
 * on the client's scheduler. Replies reach handleMessage on the main looper through messenger and
 * are matched to requests by arg1. A timeout or fail ends requests with an IpcException, and stop
 * unbinds once nothing is queued or waiting; from state 3 or 4 no more requests are taken.
 */
package iid.ipc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * One binding to the peer service. State: 0 new, 1 binding, 2 bound, 3 unbinding, 4 failed. Requests wait
 * in the queue until bound, then wait by id for their reply, which comes to the reply messenger.
 */
public final class MessengerConnection implements ServiceConnection, Handler.Callback {

  public static final String ACTION = "com.google.android.c2dm.intent.REGISTER";
  public static final String PEER_PACKAGE = "com.google.android.gms";

  public final MessengerIpcClient client;
  /**
   * Reply messenger; its handler runs handleMessage on the main thread.
   */
  public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));
  /**
   * Requests not yet sent; stop keeps the binding while any remain here.
   */
  public final Queue<IpcRequest<?>> queue = new ArrayDeque<>();
  /**
   * Sent requests by id, waiting for replies; handleMessage and timeout remove them.
   */
  public final SparseArray<IpcRequest<?>> requests = new SparseArray<>();
  public int state;
  public MessengerPeer peer;

  public MessengerConnection(MessengerIpcClient client) {
    this.client = client;
  }

  /** Takes the request unless this connection is unbinding or failed; binds on the first one. */
  synchronized boolean enqueue(IpcRequest<?> request) {
    if (state > 2) {
      return false;
    }
    queue.add(request);
    if (state == 0) {
      state = 1;
      // A failed bind fails the new request at once with code 0, together with anything already
      // queued.
      if (!client.context.bindService(new Intent(ACTION).setPackage(PEER_PACKAGE), this,
          android.content.Context.BIND_AUTO_CREATE)) {
        fail(0, "Unable to bind to service");
      } else {
        // Scheduled 30 seconds out against this connection while it is binding.
        client.scheduler.schedule(new BindTimeoutTask(this), 30, TimeUnit.SECONDS);
      }
    } else if (state == 2) {
      // Already bound, so a runner is started to send the new request.
      client.scheduler.execute(new MessengerQueueRunner(this));
    }
    return true;
  }

  @Override
  public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
    // State 1 is the only state waiting for a connection, so a late one after fail or stop is
    // ignored.
    if (state != 1) {
      return;
    }
    if (binder == null) {
      fail(0, "Null service connection");
      return;
    }
    // Building the peer can throw RemoteException, which fails everything with code 0.
    try {
      peer = new MessengerPeer(binder);
    } catch (RemoteException e) {
      fail(0, e.getMessage());
      return;
    }
    state = 2;
    client.scheduler.execute(new MessengerQueueRunner(this));
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Everything queued or waiting fails with code 2; fail also unbinds, because the state is
    // still 2.
    fail(2, "Service disconnected");
  }

  /** A reply: arg1 names the request, which reads the reply's data. */
  @Override
  public boolean handleMessage(Message msg) {
    IpcRequest<?> request;
    // The lookup and removal happen under the lock, and handleResponse runs outside it so the
    // subclass's work does not hold the connection.
    synchronized (this) {
      request = requests.get(msg.arg1);
      if (request == null) {
        // Ids that are unknown or already timed out are dropped, and true marks the message as
        // handled.
        return true;
      }
      requests.remove(msg.arg1);
      // Unbinds if this was the last outstanding request.
      stop();
    }
    request.handleResponse(msg.getData());
    return true;
  }

  /** Fails every waiting request with the code and unbinds. */
  public synchronized void fail(int code, String message) {
    // Only states 1 and 2 hold a binding to release; a repeat call from state 4 only fails
    // whatever is left.
    if (state == 1 || state == 2) {
      client.context.unbindService(this);
    }
    state = 4;
    IpcException e = new IpcException(code, message);
    for (IpcRequest<?> request : queue) {
      request.fail(e);
    }
    queue.clear();
    // Indexed loop, since SparseArray has no iterator.
    for (int i = 0; i < requests.size(); i++) {
      requests.valueAt(i).fail(e);
    }
    requests.clear();
  }

  /** Unbinds once bound with nothing left to send or wait for. */
  public synchronized void stop() {
    // Only from state 2: once a single request is sent and answered, both collections are empty
    // and the connection unbinds, while a request still queued keeps the binding.
    if (state == 2 && queue.isEmpty() && requests.size() == 0) {
      state = 3;
      client.context.unbindService(this);
    }
  }

  /** Fails the request with code 3 if its reply has not come. */
  public synchronized void timeout(int id) {
    // If the reply already arrived, the id is gone and nothing happens.
    IpcRequest<?> request = requests.get(id);
    if (request != null) {
      requests.remove(id);
      request.fail(new IpcException(3, "Timed out waiting for response"));
      stop();
    }
  }
}
