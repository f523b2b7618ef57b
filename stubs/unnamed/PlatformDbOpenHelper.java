/*
 * Stand-in for the SQLite support library's framework open helper: a platform SQLiteOpenHelper for
 * a named database, kept in the no-backup folder when asked.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class PlatformDbOpenHelper extends SQLiteOpenHelper implements DbOpenHelper {
    private final DbOpenHelper.Callback callback;

    /**
     * The schema has one version, so no upgrade can lose data and allowDataLoss changes nothing.
     */
    public PlatformDbOpenHelper(Context context, String name, DbOpenHelper.Callback callback, boolean noBackupDirectory, boolean allowDataLoss) {
        super(context, noBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name, null, 1);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    /**
     * Upgrades reach no callback here, unlike the support library's helper, which forwards them to
     * its callback.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
