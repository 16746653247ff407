/*
 * Runnable that fails a MessengerConnection with code 1 if, at the moment it runs, the connection
 * is still in state 1.
 */
package iid.ipc;

public final class BindTimeoutTask implements Runnable {

  public final MessengerConnection connection;

  public BindTimeoutTask(MessengerConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void run() {
    synchronized (connection) {
      if (connection.state == 1) {
        connection.fail(1, "Timed out while binding");
      }
    }
  }
}
