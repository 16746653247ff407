// Stand-in for the Play services messenger client's request timeout task: run 30 s after a request is sent,
// it fails the request with code 3 if no reply has come. (The int picks this task among the library's merged
// tasks; only 2, the request timeout, is used.)
package c4;

import iid.ipc.IpcRequest;
import iid.ipc.MessengerConnection;

public final class x0_2 implements Runnable {

  private final MessengerConnection connection;
  private final IpcRequest request;

  /**
   * The kind is ignored, and run() always times the request out, unlike the library's task, which
   * picks its work by kind.
   */
  public x0_2(MessengerConnection connection, IpcRequest request, int kind) {
    this.connection = connection;
    this.request = request;
  }

  @Override
  public void run() {
    connection.timeout(request.id);
  }
}
