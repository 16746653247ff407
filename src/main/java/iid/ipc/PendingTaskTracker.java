/*
 * Holds in-flight token Tasks keyed by a (scope, subtype) Pair, plus the executor that runs their
 * cleanup continuations; callers lock the tracker around map access.
 */
package iid.ipc;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.concurrent.GuardedBy;

public final class PendingTaskTracker {

  @GuardedBy("this")
  public final ArrayMap pending = new ArrayMap<>();
  public final Executor executor;

  public PendingTaskTracker(ThreadPoolExecutor executor) {
    this.executor = executor;
  }
}
