// Stand-in for Firebase's token-received step: stores the new token for its scope and subtype, with the app
// version, and yields it as the token result.
package v1;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import iid.ipc.TokenResult;
import iid.ipc.TokenSource;

public final class p_2 implements SuccessContinuation<String, TokenSource> {

  private final FirebaseInstanceId instanceId;
  private final String scope;
  private final String subtype;

  public p_2(FirebaseInstanceId instanceId, String scope, String subtype, String id) {
    this.instanceId = instanceId;
    this.scope = scope;
    this.subtype = subtype;
  }

  @Override
  public Task<TokenSource> then(String token) {
    FirebaseInstanceId.j.saveToken(scope, subtype, token, instanceId.d.appVersion());
    return Tasks.forResult(new TokenResult(token));
  }
}
