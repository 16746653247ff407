// Stand-in for Play services' Continuation (com.google.android.gms.tasks): work run on a finished task.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
  R then(Task<T> task) throws Exception;
}
