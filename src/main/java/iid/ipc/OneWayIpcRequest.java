/*
 * Request with what code 2 that carries no result and completes only when the reply bundle has
 * "ack" set to true.
 */
package iid.ipc;

import android.os.Bundle;

public final class OneWayIpcRequest extends IpcRequest<Void> {

  public OneWayIpcRequest(int id, Bundle data) {
    super(id, 2, data);
  }

  @Override
  public final boolean isOneWay() {
    return true;
  }

  @Override
  public final void handleResponse(Bundle bundle) {
    if (bundle.getBoolean("ack", false)) {
      complete(null);
    } else {
      // A missing or false "ack" fails the request with code 4.
      fail(new IpcException(4, "Invalid response to one way request"));
    }
  }
}
