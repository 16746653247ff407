/*
 * Keeps nn.db in the app's database directory in step with a stored version number, doing all the
 * work in the constructor. Nothing happens unless the "version" value in PrefsHelper differs from
 * 1. In that case a stale file is deleted, and a missing file is copied from the assets. The
 * delete step, and a copy that finishes or fails with an IOException, each write 1 back, so later
 * constructions skip both steps.
 */
package app.dictionary;

import android.content.Context;
import android.preference.PreferenceManager;

import prefs.PrefsHelper;
import storage.AssetDatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NnDatabaseHelper extends AssetDatabaseHelper {
    public Context context;
    public PrefsHelper prefs;

    public NnDatabaseHelper(Context context) {
        super(context);
        this.context = context;
        this.prefs = new PrefsHelper(context);
        // When no value is stored, the default of 1 matches and nothing below runs.
        if (prefs.preferences.getInt("version", 1) != 1) {
            // Drop an existing copy whose stored version differs
            if (this.context.getDatabasePath("nn.db").exists()
                    && 1 != PreferenceManager.getDefaultSharedPreferences(this.context)
                            .getInt("db_ver", prefs.preferences.getInt("version", 1))) {
                // Reached only when the file exists and db_ver in the default preferences is not
                // 1. When db_ver is unset, the stored version is used in its place.
                File databasePath = this.context.getDatabasePath("nn.db");
                // The version is saved before the delete, so it reads 1 even if the copy below
                // never happens.
                prefs.editor.putInt("version", 1);
                prefs.editor.commit();
                databasePath.delete();
            }
            // Copy the bundled database from the assets when it is missing
            if (!this.context.getDatabasePath("nn.db").exists()) {
                String parent = this.context.getDatabasePath("nn.db").getParent();
                String path = this.context.getDatabasePath("nn.db").getPath();
                File databaseDir = new File(parent);
                // The copy needs the parent directory. mkdir creates only that last level, not
                // missing ancestors.
                if ((databaseDir.exists()) || (databaseDir.mkdir())) {
                    try (InputStream input = this.context.getAssets().open("nn.db");
                            FileOutputStream output = new FileOutputStream(path)) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = input.read(buffer);
                            // At the end of the stream the version is saved. The
                            // try-with-resources then closes both streams as the method returns.
                            if (read <= 0) {
                                prefs.editor.putInt("version", 1);
                                prefs.editor.commit();
                                return;
                            }
                            output.write(buffer, 0, read);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy still records version 1, so the next construction skips
                        // the version-gated block and does not retry.
                        prefs.editor.putInt("version", 1);
                        prefs.editor.commit();
                    } catch (Throwable e) {
                    }
                }
            }
        }
    }
}
