/*
 * Base for requests sent over a MessengerConnection. The connection sends what and data, then
 * passes the reply's data to handleResponse in the subclass. Callers wait on source's task, which
 * complete or fail settles.
 */
package iid.ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One request to the messenger peer: its id (matched against the reply's arg1), message code and data; its
 * task completes with the reply read by the subclass, or fails with an {@link IpcException}.
 */
public abstract class IpcRequest<T> {

  public final int id;
  public final int what;
  public final Bundle data;
  public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

  public IpcRequest(int id, int what, Bundle data) {
    this.id = id;
    this.what = what;
    this.data = data;
  }

  public abstract boolean isOneWay();

  public abstract void handleResponse(Bundle bundle);

  /**
   * A TaskCompletionSource takes one outcome, and a second setResult or setException throws, so
   * each request is settled only once.
   */
  public final void complete(T result) {
    source.setResult(result);
  }

  public final void fail(IpcException e) {
    source.setException(e);
  }
}
