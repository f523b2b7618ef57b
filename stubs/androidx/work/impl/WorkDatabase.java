/*
 * Stand-in for the background-work library's work database: one SQLite table of work specs, opened
 * through the app's DbOpenHelper factory (ActionDispatcher kind 1) in the no-backup folder.
 */
package androidx.work.impl;

import android.content.Context;

import unnamed.ActionDispatcher;
import unnamed.DbOpenHelper;
import unnamed.WorkSpecStore;

public class WorkDatabase {
    public static final String NAME = "androidx.work.workdb";

    public final DbOpenHelper openHelper;
    private final WorkSpecStore workSpecStore;

    public WorkDatabase(Context context) {
        // Only three columns exist here; the library's WorkSpec table holds many more.
        openHelper = new ActionDispatcher(context).create(new DbOpenHelper.Configuration(NAME,
                db -> db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY, worker_class_name TEXT NOT NULL, state TEXT NOT NULL)")));
        workSpecStore = new WorkSpecStore(openHelper);
    }

    /**
     * Returns the work-spec store.
     */
    public WorkSpecStore u() {
        return workSpecStore;
    }
}
