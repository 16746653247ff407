/*
 * Implements a callback that, while holding the lock on the given state object, calls e() on its
 * enclosing instance only when state.a() returns true.
 */
package iid.ipc;

import com.google.firebase.iid.FirebaseInstanceId;

public final class AutoRefreshListener implements e6.b_2 {

  public final FirebaseInstanceId.a_2 state;

  public AutoRefreshListener(FirebaseInstanceId.a_2 state) {
    this.state = state;
  }

  @Override
  public final void a() {
    FirebaseInstanceId.a_2 state = this.state;
    synchronized (state) {
      if (state.a()) {
        state.this$0.e();
      }
    }
  }
}
