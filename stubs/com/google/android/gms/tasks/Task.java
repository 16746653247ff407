// Stand-in for Play services' Task (com.google.android.gms.tasks): a result or failure set once, with
// continuations run on their executors when it is done.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {

  boolean complete;
  T result;
  Exception exception;
  private final List<Runnable> listeners = new ArrayList<>();

  boolean finish(T result, Exception exception) {
    List<Runnable> run;
    synchronized (this) {
      if (complete) {
        return false;
      }
      complete = true;
      this.result = result;
      this.exception = exception;
      notifyAll();
      run = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (Runnable listener : run) {
      listener.run();
    }
    return true;
  }

  private void whenDone(Executor executor, Runnable action) {
    Runnable listener = () -> executor.execute(action);
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return;
      }
    }
    listener.run();
  }

  /** Completes {@code target} as {@code next} completes. */
  private static <R> void follow(Task<R> next, TaskCompletionSource<R> target) {
    next.whenDone(Runnable::run, () -> target.getTask().finish(next.result, next.exception));
  }

  public synchronized boolean isComplete() {
    return complete;
  }

  public synchronized Exception getException() {
    return exception;
  }

  public synchronized <X extends Exception> T getResult(Class<X> type) throws X {
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (type.isInstance(exception)) {
      throw type.cast(exception);
    }
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }

  public <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
    TaskCompletionSource<R> source = new TaskCompletionSource<>();
    whenDone(executor, () -> {
      try {
        source.setResult(continuation.then(this));
      } catch (Exception e) {
        source.setException(e);
      }
    });
    return source.getTask();
  }

  public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
    TaskCompletionSource<R> source = new TaskCompletionSource<>();
    whenDone(executor, () -> {
      try {
        follow(continuation.then(this), source);
      } catch (Exception e) {
        source.setException(e);
      }
    });
    return source.getTask();
  }

  public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
    TaskCompletionSource<R> source = new TaskCompletionSource<>();
    whenDone(executor, () -> {
      if (exception != null) {
        source.setException(exception);
        return;
      }
      try {
        follow(continuation.then(result), source);
      } catch (Exception e) {
        source.setException(e);
      }
    });
    return source.getTask();
  }
}
