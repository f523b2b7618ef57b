/*
 * Checks that ActionDispatcher.create turns a DbOpenHelper.Configuration into a helper whose
 * writable database sits under the given name in the app's no-backup folder and whose callback
 * receives that database once. It also checks that a missing callback or name is refused with
 * fixed messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ActionDispatcher kind 1: the open-helper factory of the work database. */
@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseFactoryTest {

    @Test
    public void createOpensWritableDatabaseInNoBackupFolder() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> created = new ArrayList<>();
        // The callback records every path it is handed, so the last assertion can tell that it ran
        // exactly once and on this very file.
        DbOpenHelper helper = new ActionDispatcher(app).create(new DbOpenHelper.Configuration("jobs.db", db -> created.add(db.getPath())));

        SQLiteDatabase db = helper.getWritableDatabase();
        assertFalse(db.isReadOnly());
        assertEquals(new File(app.getNoBackupFilesDir(), "jobs.db").getPath(), db.getPath());
        assertEquals(List.of(db.getPath()), created);
    }

    @Test
    public void createRefusesMissingCallbackOrName() {
        ActionDispatcher factory = new ActionDispatcher(RuntimeEnvironment.getApplication());
        // The name is valid here, so only the null callback can trigger this message.
        Exception noCallback = assertThrows(IllegalArgumentException.class,
                () -> factory.create(new DbOpenHelper.Configuration("jobs.db", null)));
        assertEquals("Must set a callback to create the configuration.", noCallback.getMessage());
        // null and the empty string both count as no name and must give the same message.
        for (String name : new String[]{null, ""}) {
            Exception noName = assertThrows(IllegalArgumentException.class,
                    () -> factory.create(new DbOpenHelper.Configuration(name, db -> { })));
            assertEquals("Must set a non-null database name to a configuration that uses the no backup directory.", noName.getMessage());
        }
    }
}
