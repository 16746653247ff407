/*
 * Copies the bundled idiom.db asset into the app's databases directory when no such file exists
 * there, and otherwise leaves the existing file untouched. The helper opens it at version 2, and
 * its create and upgrade callbacks are empty. copyIfMissing is the entry point and delegates the
 * byte copy to copyAssetDatabase.
 */
package app.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IdiomDatabaseHelper extends SQLiteOpenHelper {
    public Context context;
    public SQLiteDatabase database;
    public static String databaseDir = "";

    public IdiomDatabaseHelper(Context context) {
        super(context, "idiom.db", null, 2);
        // This field is static and ends in a slash, so file names are appended to it directly.
        // Each new helper overwrites it.
        databaseDir = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    public final void copyAssetDatabase() throws IOException {
        InputStream assetsDB = context.getAssets().open("idiom.db");
        OutputStream dbOut = new FileOutputStream(databaseDir + "idiom.db");
        byte[] buffer = new byte[1024];
        int length;
        while ((length = assetsDB.read(buffer)) > 0) {
            dbOut.write(buffer, 0, length);
        }
        dbOut.flush();
        dbOut.close();
        assetsDB.close();
    }

    public final void copyIfMissing() throws IOException {
        boolean dbExist = new File(databaseDir + "idiom.db").exists();

        if (!dbExist) {
            // Opening and then closing through the helper first creates the databases directory
            // and a database file, which the asset copy then overwrites.
            getReadableDatabase();
            close();
            try {
                copyAssetDatabase();
            } catch (IOException e) {
                // An IOException from the copy is rethrown as an Error that carries only a fixed
                // message.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public final synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
