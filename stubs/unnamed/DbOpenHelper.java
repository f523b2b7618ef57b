/*
 * Stand-in for the SQLite support library's open helper: a writable platform database, its factory,
 * configuration and creation callback.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DbOpenHelper {
    SQLiteDatabase getWritableDatabase();

    interface Factory {
        DbOpenHelper create(Configuration configuration);
    }

    class Configuration {
        public final String name;
        public final Callback callback;

        public Configuration(String name, Callback callback) {
            this.name = name;
            this.callback = callback;
        }
    }

    /**
     * Declares only onCreate, unlike the support library's Callback, an abstract class that also
     * takes a schema version and requires onUpgrade.
     */
    interface Callback {
        /** Creates the schema of a new database. */
        void onCreate(SQLiteDatabase db);
    }
}
