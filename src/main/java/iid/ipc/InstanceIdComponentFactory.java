/*
 * Shared stateless factory that builds a FirebaseInstanceId from three dependencies fetched from
 * the container; as a Continuation it ignores its task and returns null.
 */
package iid.ipc;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public final class InstanceIdComponentFactory implements Continuation, d6.d_2 {

  public static final InstanceIdComponentFactory INSTANCE = new InstanceIdComponentFactory();

  @Override
  public Object a(d6.r_2 container) {
    // Each call builds a new instance.
    return new FirebaseInstanceId(
        container.b(b6.c_2.class),
        container.b(e6.d_2.class),
        container.b(k6.e_2.class));
  }

  @Override
  public Object then(Task task) throws Exception {
    return null;
  }
}
