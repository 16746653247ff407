/*
 * Static helpers over the private "pref" SharedPreferences file. Each call fetches the file again,
 * and the puts use commit, so a value is written before the call returns. installedAppCount is a
 * plain static field kept outside the file, so it starts at 0 in every new process.
 */
package prefs;

import android.content.Context;

/** Reads and writes the "pref" preferences file that the screens also read back directly. */
public final class PreferenceStore {
    /** The installed-app count the daily task compares with. */
    public static int installedAppCount;

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    /** The stored number, 0 when none is stored. */
    public static int getInt(Context context, String key) {
        return context.getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(key, 0);
    }
}
