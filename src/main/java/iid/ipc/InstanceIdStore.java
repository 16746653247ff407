/*
 * Private preferences file for the instance id. A token is stored under the key tokenKey builds,
 * so scope "a" and subtype "b" give "token|a|b".
 */
package iid.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The instance id's preferences: the id and one token entry per (scope, subtype). Lock this object around
 * a read that must not see a write half-done.
 */
public final class InstanceIdStore {

  public final SharedPreferences prefs;

  public InstanceIdStore(Context context) {
    prefs = context.getSharedPreferences("instance_id", Context.MODE_PRIVATE);
  }

  public static String tokenKey(String scope, String subtype) {
    return "token|" + scope + "|" + subtype;
  }

  /**
   * Synchronized on this object, the same lock readers are told to hold; commit writes before it
   * returns.
   */
  public synchronized void saveToken(String scope, String subtype, String token, String appVersion) {
    prefs.edit().putString(tokenKey(scope, subtype),
        TokenEntry.encode(token, appVersion, System.currentTimeMillis())).commit();
  }
}
