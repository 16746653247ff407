// Stand-in for Play services' SuccessContinuation (com.google.android.gms.tasks): work run on a task's
// result when it succeeded, giving the next task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
  Task<R> then(T result) throws Exception;
}
