// Stand-in for Play services' Tasks (com.google.android.gms.tasks): a finished task, and a blocking wait.
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {

  private Tasks() {
  }

  public static <T> Task<T> forResult(T result) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    source.setResult(result);
    return source.getTask();
  }

  /** Blocks until the task is done; its failure comes as the cause of an ExecutionException. */
  public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
    synchronized (task) {
      while (!task.complete) {
        task.wait();
      }
      if (task.exception != null) {
        throw new ExecutionException(task.exception);
      }
      return task.result;
    }
  }
}
