/*
 * Stand-in for the background-work library's work-spec DAO: work specs and their states in the
 * work database's WorkSpec table.
 */
package unnamed;

import android.database.Cursor;

import androidx.work.h;

public class WorkSpecStore {
    private final DbOpenHelper openHelper;

    public WorkSpecStore(DbOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * Stores a new work spec in the ENQUEUED state.
     */
    public void insert(String id, String workerClassName) {
        openHelper.getWritableDatabase().execSQL("INSERT INTO WorkSpec (id, worker_class_name, state) VALUES (?, ?, ?)",
                new Object[]{id, workerClassName, h.ENQUEUED.name()});
    }

    public void setState(String id, h state) {
        openHelper.getWritableDatabase().execSQL("UPDATE WorkSpec SET state = ? WHERE id = ?", new Object[]{state.name(), id});
    }

    /**
     * Returns the state of the work spec, or null when there is no such spec.
     */
    public h getState(String id) {
        try (Cursor cursor = openHelper.getWritableDatabase().rawQuery("SELECT state FROM WorkSpec WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? h.valueOf(cursor.getString(0)) : null;
        }
    }
}
