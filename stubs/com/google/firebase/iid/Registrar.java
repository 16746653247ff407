// Stand-in for Firebase's instance-id component registrar; a_2 is the internal instance-id view it hands to
// other components, wrapping the instance id it delegates to.
package com.google.firebase.iid;

public final class Registrar {

  public static final class a_2 {

    public final FirebaseInstanceId a;

    public a_2(FirebaseInstanceId a) {
      this.a = a;
    }
  }
}
