/*
 * Runnable that sends a bundle through a RequestSender's transport on whatever thread runs it and
 * reports the outcome into a TaskCompletionSource.
 */
package iid.ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class ExecuteRequestTask implements Runnable {

  public final RequestSender target;
  public final Bundle data;
  public final TaskCompletionSource source;

  public ExecuteRequestTask(RequestSender target, Bundle data, TaskCompletionSource source) {
    this.target = target;
    this.data = data;
    this.source = source;
  }

  @Override
  public final void run() {
    RequestSender target = this.target;
    Bundle data = this.data;
    TaskCompletionSource source = this.source;
    try {
      source.setResult(target.transport.send(data));
    } catch (IOException e) {
      // An IOException fails the task instead of escaping run(), so whoever waits on the Task sees
      // it; other exceptions are not caught here.
      source.setException(e);
    }
  }
}
