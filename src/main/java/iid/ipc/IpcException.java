package iid.ipc;

/**
 * Exception thrown when IPC request can't be performed.
 */
public final class IpcException extends Exception {

  /**
   * Numeric failure reason; for example, 4 marks an invalid reply to a one-way request.
   */
  public final int code;

  public IpcException(int code, String message) {
    super(message);
    this.code = code;
  }
}
