/*
 * Holds a token with the app version and fetch time, and converts it to and from a JSON object
 * with the keys token, appVersion and timestamp. parse returns null for absent or malformed text,
 * so callers handle it the same as having no entry.
 */
package iid.ipc;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * A stored token with the app version and time it was fetched for; it is refreshed after a week or when
 * the app version changes.
 */
public final class TokenEntry {

  static final long REFRESH_MILLIS = TimeUnit.DAYS.toMillis(7);

  public final String token;
  final String appVersion;
  final long timestamp;

  TokenEntry(String token, String appVersion, long timestamp) {
    this.token = token;
    this.appVersion = appVersion;
    this.timestamp = timestamp;
  }

  /** Reads what {@link #encode} wrote; null or unreadable text gives null. */
  public static TokenEntry parse(String text) {
    if (text == null) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(text);
      return new TokenEntry(json.getString("token"), json.getString("appVersion"), json.getLong("timestamp"));
    } catch (JSONException e) {
      return null;
    }
  }

  static String encode(String token, String appVersion, long timestamp) {
    try {
      return new JSONObject().put("token", token).put("appVersion", appVersion)
          .put("timestamp", timestamp).toString();
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public boolean needsRefresh(String currentAppVersion) {
    // Stale when more than seven days (604800000 ms) have passed or the stored version differs. An
    // entry fetched at time t is still fresh at exactly t + 604800000, because the test is
    // strictly greater.
    return System.currentTimeMillis() > timestamp + REFRESH_MILLIS || !appVersion.equals(currentAppVersion);
  }
}
