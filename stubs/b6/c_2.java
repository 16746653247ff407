// Stand-in for Firebase's app object (FirebaseApp): the Android context the components run in.
package b6;

import android.content.Context;

public final class c_2 {

  private final Context context;

  public c_2(Context context) {
    this.context = context;
  }

  public Context a() {
    return context;
  }
}
