/*
 * Replaces the app's dictionary_cha database file with the copy bundled in the assets and opens it
 * through SQLiteOpenHelper at version 115. The constructor sets the target path first.
 * copyDatabase then streams the asset over that file and reopens it once through the helper.
 */
package app.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ChaDatabaseHelper extends SQLiteOpenHelper {
    public Context context;
    /**
     * This field is static, so all instances share it. Each constructor overwrites it with the
     * path the context resolves for dictionary_cha.
     */
    public static String mPath = "/data/start.Biology.Dictionary.SampleLexiconCo/databases/dictionary_cha";

    public ChaDatabaseHelper(Context context) {
        super(context, "dictionary_cha", null, 115);
        this.context = context;
        mPath = context.getDatabasePath("dictionary_cha").getAbsolutePath();
    }

    public final void copyDatabase() throws IOException {
        // Releases any database this helper holds open before its file is overwritten.
        close();
        InputStream input = this.context.getAssets().open("dictionary_cha");
        FileOutputStream output = new FileOutputStream(mPath);
        byte[] buffer = new byte[1024];
        while (true) {
            try {
                while (true) {
                    int read = input.read(buffer);
                    if (read <= 0) {
                        output.flush();
                        output.close();
                        input.close();
                        // Opening once through the helper checks the copied file against version
                        // 115 and runs the empty create or upgrade callback if they differ. The
                        // file is closed again straight after.
                        getWritableDatabase().close();
                        return;
                    }
                    output.write(buffer, 0, read);
                }
            } catch (Throwable ex) {
                // On any failure both streams are closed and the same exception is rethrown. The
                // outer loop is left only by this rethrow or by the return.
                if (input != null)
                    input.close();
                output.close();
                throw ex;
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
