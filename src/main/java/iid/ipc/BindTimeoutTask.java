package iid.ipc;

public final class BindTimeoutTask implements Runnable {

  public final MessengerConnection client;

  public BindTimeoutTask(MessengerConnection client) {
    this.client = client;
  }

  @Override
  public final void run() {
    MessengerConnection b = client;
    // Fails with code 1 only if the state is still 1.
    synchronized (b) {
      if (b.state == 1) {
        b.fail(1, "Timed out while binding");
      }
    }
  }
}
