/*
 * Builds a token request and runs it off the caller's thread. requestToken fills the appid, scope,
 * subtype and Firebase-Client keys and hands them, with a TaskCompletionSource, to an
 * ExecuteRequestTask on the executor. It then chains a RegistrationIdExtractor onto that source's
 * task on the same executor. appVersion turns the package's long version code into text and caches
 * it under the sender's lock.
 */
package iid.ipc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Sends registration requests to the peer over the messenger client, on the executor since the send
 * blocks, and reads the reply into the token.
 */
public final class RequestSender {

  public final Context context;
  public final MessengerIpcClient transport;
  public final Executor executor;
  public final k6.e_2 userAgent;
  private String appVersion;

  public RequestSender(Context context, MessengerIpcClient transport, Executor executor, k6.e_2 userAgent) {
    this.context = context;
    this.transport = transport;
    this.executor = executor;
    this.userAgent = userAgent;
  }

  /** The app's version code, read once. */
  public synchronized String appVersion() {
    // Only the first call reads the package manager; later calls return the cached text, even when
    // it is the fallback.
    if (appVersion == null) {
      try {
        appVersion = String.valueOf(context.getPackageManager()
            .getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
      } catch (PackageManager.NameNotFoundException e) {
        // A package name the manager cannot find gives "0" instead of an exception, and that value
        // stays cached for the sender's life.
        appVersion = "0";
      }
    }
    return appVersion;
  }

  /** Requests a token for the instance id, scope and subtype; the task yields the token text. */
  public Task requestToken(String id, String scope, String subtype) {
    Bundle data = new Bundle();
    data.putString("appid", id);
    data.putString("scope", scope);
    data.putString("subtype", subtype);
    data.putString("Firebase-Client", userAgent.a());
    TaskCompletionSource source = new TaskCompletionSource();
    executor.execute(new ExecuteRequestTask(this, data, source));
    return source.getTask().continueWith(executor, new RegistrationIdExtractor(this));
  }
}
