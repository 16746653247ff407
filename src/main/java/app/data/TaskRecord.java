/*
 * Copies the id and both download counts out of the cursor's current row, by column name, at
 * construction.
 */
package app.data;

import android.database.Cursor;

/** One row of the daily install task table, read at the cursor's current position. */
public final class TaskRecord {
    public String taskId;
    public String totalDownload;
    public String remainDownload;

    public TaskRecord(Cursor cursor) {
        // The cursor must already be on a row; a missing column throws IllegalArgumentException.
        taskId = cursor.getString(cursor.getColumnIndexOrThrow(TaskContract.columnId));
        totalDownload = cursor.getString(cursor.getColumnIndexOrThrow(TaskContract.columnTotalDownload));
        remainDownload = cursor.getString(cursor.getColumnIndexOrThrow(TaskContract.columnRemainDownload));
    }
}
