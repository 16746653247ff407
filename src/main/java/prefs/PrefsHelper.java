/*
 * Keeps the private "mypreferences" file and one editor taken from it. Callers write through
 * editor and commit, then call refresh to take a new editor for the next batch of writes.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The "mypreferences" file with an editor kept ready. */
public final class PrefsHelper {
    public final Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        this.context = context;
        refresh();
    }

    /** Takes the preferences and a new editor again, after a commit. */
    public void refresh() {
        preferences = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
