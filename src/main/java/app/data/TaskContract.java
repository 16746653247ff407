/*
 * Keeps the daily install task table in a private SQLite file, with static helpers that read all
 * rows, compute the downloads left and write one column of the row held in latestTask. Every
 * helper goes through open, which reuses one helper per application context, so all callers share
 * one database connection. Counts are stored as text, so the arithmetic parses them first.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own daily install task table: one row per task with its date (yyyy-MM-dd), the package
 * it is for, the downloads asked for and the downloads counted so far (remain_download).
 */
public final class TaskContract extends SQLiteOpenHelper {
    public static final String table = "tasks";
    public static final String columnId = "_id";
    public static final String columnTaskDate = "task_date";
    public static final String columnPackageName = "package_name";
    public static final String columnTotalDownload = "total_download";
    public static final String columnRemainDownload = "remain_download";

    /** Today's task for this package, chosen by the screens; null when there is none. */
    public static TaskRecord latestTask;

    /**
     * Shared helper; replaced only when open is called with a different application context.
     */
    private static TaskContract instance;
    private final Context context;

    private TaskContract(Context context) {
        super(context, "tasks.db", null, 1);
        this.context = context;
    }

    /** One helper per application, kept open as long as the app runs. */
    public static synchronized SQLiteDatabase open(Context context) {
        // Comparing against the application context, not the caller's, lets every activity reuse
        // the same helper.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TaskContract(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both download counts are TEXT columns, which is why remainingCount parses them.
        db.execSQL("CREATE TABLE " + table + " (" + columnId + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + columnTaskDate + " TEXT, " + columnPackageName + " TEXT, " + columnTotalDownload
                + " TEXT, " + columnRemainDownload + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static Cursor queryTasks(Context context) {
        // Returns every row and column, ordered by _id ascending; the caller must close the
        // cursor.
        return open(context).query(table, null, null, null, null, null, columnId);
    }

    /** Downloads still to go: the total asked for less those counted. */
    public static int remainingCount(String totalDownload, String remainDownload) {
        // For total "10" and counted "3" this returns 7; null or non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(totalDownload) - Integer.parseInt(remainDownload);
    }

    /** Stores value in column of the row of latestTask. */
    public static void recordTaskValue(String column, String value, Context context) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // latestTask must be set first, since its taskId picks the row; an id matching no row
        // updates nothing.
        open(context).update(table, values, columnId + " = ?", new String[]{latestTask.taskId});
    }
}
