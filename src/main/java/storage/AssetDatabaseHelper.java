/*
 * Makes sure a bundled database file exists before SQLiteOpenHelper opens it. The constructor
 * copies the asset into the app's database path on first use. The empty onCreate and onUpgrade
 * leave the schema untouched, so the copied file's tables are used as shipped.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Opens nn.db, copied from the assets when the app has no copy yet. */
public class AssetDatabaseHelper extends SQLiteOpenHelper {

    public AssetDatabaseHelper(Context context) {
        super(context, "nn.db", null, 1);
        copyIfMissing(context, "nn.db");
    }

    /** Copies the asset of that name to the app's database of that name unless it exists. */
    public static File copyIfMissing(Context context, String name) {
        File file = context.getDatabasePath(name);
        // An existing file is always kept, so later changes to the asset never reach a copy
        // already installed.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                throw new Error("ErrorCopyingDataBase", e);
            }
        }
        return file;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
