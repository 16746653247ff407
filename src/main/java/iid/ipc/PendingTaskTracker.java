package iid.ipc;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.concurrent.GuardedBy;

public final class PendingTaskTracker {

  /**
   * Maps (scope, subtype) pairs to in-flight tasks; lock this object before reading or writing.
   */
  @GuardedBy("this")
  public final w.b_2 pending = new w.b_2<>();
  public final Executor executor;

  public PendingTaskTracker(ThreadPoolExecutor executor) {
    this.executor = executor;
  }
}
