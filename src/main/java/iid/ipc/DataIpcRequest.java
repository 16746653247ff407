/*
 * Two-way request with what code 1 whose result is the "data" bundle nested in the reply.
 */
package iid.ipc;

import android.os.Bundle;

public final class DataIpcRequest extends IpcRequest<Bundle> {

  public DataIpcRequest(int id, Bundle data) {
    super(id, 1, data);
  }

  @Override
  public final boolean isOneWay() {
    return false;
  }

  @Override
  public final void handleResponse(Bundle bundle) {
    Bundle replyData = bundle.getBundle("data");
    // A reply without "data" completes with Bundle.EMPTY rather than null.
    complete(replyData == null ? Bundle.EMPTY : replyData);
  }
}
