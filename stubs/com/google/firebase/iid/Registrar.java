// Stand-in for Firebase's instance-id component registrar; a_2 is the internal instance-id view it hands to
// other components.
package com.google.firebase.iid;

public final class Registrar {

  public static final class a_2 {
  }
}
