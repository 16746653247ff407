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

  /**
   * A reply without a data bundle completes with Bundle.EMPTY, never null.
   */
  @Override
  public final void handleResponse(Bundle bundle) {
    Bundle bundle2 = bundle.getBundle("data");
    complete(bundle2 == null ? Bundle.EMPTY : bundle2);
  }
}
