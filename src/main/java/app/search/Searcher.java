/*
 * Prefix search over the words table. The text is bound as an argument with % appended, so "ca"
 * matches every en_word that starts with "ca"; the caller closes the returned cursor.
 */
package app.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class Searcher {
    /** The words rows whose en_word starts with text; every row for empty text. */
    public static Cursor search(String text, SQLiteDatabase db) {
        return db.rawQuery("SELECT * FROM words WHERE en_word LIKE ?", new String[]{text + "%"});
    }
}
