// Stand-in for Firebase's FirebaseInstanceId: the instance id, its token store, and token requests sent to
// the Play services peer over the messenger client (iid.ipc).
package com.google.firebase.iid;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import iid.ipc.AutoRefreshListener;
import iid.ipc.InstanceIdStore;
import iid.ipc.MessengerIpcClient;
import iid.ipc.PendingTaskTracker;
import iid.ipc.RequestSender;
import iid.ipc.TokenEntry;
import iid.ipc.TokenRequestContinuation;

public class FirebaseInstanceId {

  public static InstanceIdStore j;
  public final ThreadPoolExecutor a =
      new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
  public final RequestSender d;
  public final PendingTaskTracker e = new PendingTaskTracker(a);

  public FirebaseInstanceId(b6.c_2 app, e6.d_2 subscriber, k6.e_2 userAgent) {
    Context context = app.a();
    j = new InstanceIdStore(context);
    d = new RequestSender(context,
        new MessengerIpcClient(context, Executors.newSingleThreadScheduledExecutor()), a, userAgent);
    subscriber.a(new AutoRefreshListener(new a_2(this)));
  }

  /** The instance id, made once and kept in the store. */
  public static String f() {
    synchronized (j) {
      String id = j.prefs.getString("id", null);
      if (id == null) {
        // A random UUID serves as the id here, whereas Firebase derives its instance id from a
        // generated key pair.
        id = UUID.randomUUID().toString();
        j.prefs.edit().putString("id", id).commit();
      }
      return id;
    }
  }

  /** Whether the stored entry must be fetched anew: none, too old, or from another app version. */
  public boolean d(TokenEntry entry) {
    return entry == null || entry.needsRefresh(d.appVersion());
  }

  /** Refreshes the default token unless a valid one is stored. */
  public void e() {
    new TokenRequestContinuation(this, "*", "*").then(null);
  }

  /** The automatic refresh setting, kept in the store (on unless turned off). */
  public static final class a_2 {

    public final FirebaseInstanceId this$0;

    public a_2(FirebaseInstanceId outer) {
      this$0 = outer;
    }

    public boolean a() {
      return j.prefs.getBoolean("auto_init", true);
    }
  }
}
