/*
 * Returns a Task for the token of one (scope, subtype) pair. The stored entry is read from the
 * shared store's preferences under the store's lock. When a request is needed, the tracker's
 * pending map is read and written under the tracker's lock, so concurrent callers for the same
 * pair share one Task rather than each starting a request.
 */
package iid.ipc;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Tries to reuse existing token, or obtain new if required.
 */
public final class TokenRequestContinuation implements Continuation {

  public final FirebaseInstanceId instanceId;
  public final java.lang.String scope;
  public final java.lang.String subtype;

  public TokenRequestContinuation(
      FirebaseInstanceId instanceId, java.lang.String scope, java.lang.String subtype) {
    this.instanceId = instanceId;
    this.scope = scope;
    this.subtype = subtype;
  }

  @Override
  public final java.lang.Object then(Task t) {
    FirebaseInstanceId instanceId = this.instanceId;
    java.lang.String scope = this.scope;
    java.lang.String subtype = this.subtype;
    java.lang.String id = FirebaseInstanceId.f();
    InstanceIdStore store = FirebaseInstanceId.j;
    TokenEntry tokenEntry;
    synchronized (store) {
      String string = store.prefs.getString(InstanceIdStore.tokenKey(scope, subtype), null);
      tokenEntry = TokenEntry.parse(string);
    }
    instanceId.d.appVersion();
    Task task;
    boolean alreadyHaveToken = !instanceId.d(tokenEntry);
    if (alreadyHaveToken) {
      // Wraps the stored token in an already-completed Task.
      task = Tasks.forResult(new TokenResult(tokenEntry.token));
    } else {
      PendingTaskTracker tracker = instanceId.e;
      synchronized (tracker) {
        // Pair equality compares both elements, so calls with equal scope and subtype strings find
        // the same map entry.
        Pair pair = new Pair(scope, subtype);
        Task pending = (Task) tracker.pending.getOrDefault(pair, null);
        if (pending != null) {
          if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            java.lang.String valueOf = java.lang.String.valueOf(pair);
            StringBuilder sb = new StringBuilder(valueOf.length() + 29);
            sb.append("Joining ongoing request for: ");
            sb.append(valueOf);
            Log.d("FirebaseInstanceId", sb.toString());
          }
          // A caller arriving while a request runs gets the same Task, so each pair has at most
          // one request in flight.
          task = pending;
        } else {
          if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            java.lang.String valueOf2 = java.lang.String.valueOf(pair);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 24);
            sb2.append("Making new request for: ");
            sb2.append(valueOf2);
            Log.d("FirebaseInstanceId", sb2.toString());
          }
          // The chain runs the success step on instanceId.a, then a MessengerPeer continuation on
          // the tracker's executor that removes the pair once the chain ends, whether it succeeded
          // or failed.
          task = instanceId.d.requestToken(id, scope, subtype)
              .onSuccessTask(instanceId.a, new v1.p_2(instanceId, scope, subtype, id))
              .continueWithTask(tracker.executor, new MessengerPeer(tracker, pair));
          // The put sits in the same locked block as the lookup, so a second caller cannot miss it
          // and start a duplicate; the removal continuation takes this lock too, so it cannot run
          // before the put is done.
          tracker.pending.put(pair, task);
        }
      }
    }
    return task;
  }
}
