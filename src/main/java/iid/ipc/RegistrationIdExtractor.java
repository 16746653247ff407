/*
 * Continuation that turns the reply bundle of a registration request into a token string and maps
 * error replies to IOException messages. As a component factory it builds a Registrar.a_2 from the
 * container's FirebaseInstanceId. The class keeps no state, so the shared INSTANCE can serve each
 * use, and the RequestSender constructor argument is ignored.
 */
package iid.ipc;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

import java.io.IOException;

public final class RegistrationIdExtractor implements Continuation, d6.d_2 {

  public static final int TYPE = 0;
  public static final RegistrationIdExtractor INSTANCE = new RegistrationIdExtractor();

  public RegistrationIdExtractor() {
  }

  public RegistrationIdExtractor(RequestSender sender) {
  }

  @Override
  public Object a(d6.r_2 container) {
    FirebaseInstanceId firebaseInstanceId = container.b(FirebaseInstanceId.class);
    return new Registrar.a_2(firebaseInstanceId);
  }

  /**
   * @return String
   */
  @Override
  public Object then(Task task) throws Exception {
    // getResult(IOException.class) rethrows an IOException that failed the task as is, while other
    // failures arrive wrapped in RuntimeExecutionException.
    Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
    if (result == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    // A "registration_id" value is preferred; otherwise an "unregistered" value is returned as the
    // token string.
    String token = result.getString("registration_id");
    if (token == null) {
      token = result.getString("unregistered");
      if (token == null) {
        String error = result.getString("error");
        // Error "RST" becomes INSTANCE_ID_RESET, and any other error text becomes the message as
        // is, e.g. error=TOO_MANY_REGISTRATIONS throws IOException("TOO_MANY_REGISTRATIONS").
        if ("RST".equals(error)) {
          throw new IOException("INSTANCE_ID_RESET");
        } else if (error != null) {
          throw new IOException(error);
        } else {
          java.lang.String valueOf = java.lang.String.valueOf(result);
          StringBuilder sb = new StringBuilder(valueOf.length() + 21);
          sb.append("Unexpected response: ");
          sb.append(valueOf);
          // A bundle with none of the three keys is logged with a stack trace and reported as
          // SERVICE_NOT_AVAILABLE, the same as a null result.
          Log.w("FirebaseInstanceId", sb.toString(), new Throwable());
          throw new IOException("SERVICE_NOT_AVAILABLE");
        }
      }
    }
    return token;
  }
}
