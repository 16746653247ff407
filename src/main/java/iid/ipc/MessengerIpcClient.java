/*
 * Sends requests through one shared MessengerConnection. request offers each request to the
 * current connection; when enqueue returns false, it replaces the connection with a new one and
 * enqueues there. send wraps this in a blocking call that tags each request with a number from
 * nextId. Both request and nextId lock the client, so numbers never repeat and only one thread at
 * a time swaps the connection.
 */
package iid.ipc;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Sends requests to the Play services peer over a bound messenger; a connection that has stopped or
 * failed is replaced by a new one.
 */
public final class MessengerIpcClient {

  public final Context context;
  public final ScheduledExecutorService scheduler;
  public MessengerConnection connection = new MessengerConnection(this);
  private int nextId;

  public MessengerIpcClient(Context context, ScheduledExecutorService scheduler) {
    this.context = context;
    this.scheduler = scheduler;
  }

  public synchronized int nextId() {
    return nextId++;
  }

  public synchronized <T> Task<T> request(IpcRequest<T> request) {
    if (!connection.enqueue(request)) {
      connection = new MessengerConnection(this);
      // The new connection's enqueue result is not checked, and the caller gets the request's own
      // task either way.
      connection.enqueue(request);
    }
    return request.source.getTask();
  }

  /** Sends the data and blocks for the reply's data; any failure is SERVICE_NOT_AVAILABLE. */
  public Bundle send(Bundle data) throws IOException {
    try {
      return Tasks.await(request(new DataIpcRequest(nextId(), data)));
    } catch (ExecutionException | InterruptedException e) {
      // A failed task and an interrupted wait both end in this one message, with the cause kept as
      // the exception's cause.
      throw new IOException("SERVICE_NOT_AVAILABLE", e);
    }
  }
}
