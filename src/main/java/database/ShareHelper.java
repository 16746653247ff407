/*
 * Opens the dictionary in read-write mode at the path AssetDatabaseHelper returns after copying
 * the asset when it is missing. The open handle is kept in db for callers to use.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import storage.AssetDatabaseHelper;

/** Opens the app's writable dictionary database, copied from the assets on first use. */
public class ShareHelper {
    public static final String NAME = "hindi_dictionary.db";
    public SQLiteDatabase db;

    public ShareHelper(Context context) {
        db = SQLiteDatabase.openDatabase(AssetDatabaseHelper.copyIfMissing(context, NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }
}
