/*
 * Drives foregroundUpdater.setForegroundAsync of the WorkScheduler against spec rows written into
 * its database. A spec whose h value is RUNNING must end up in processor.foregroundWork and start
 * service class a with the spec and notification ids. A SUCCEEDED, FAILED or unknown spec must
 * fail the result and touch neither. A result cancelled while its work still waits on taskExecutor
 * must skip that work.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.work.h;
import androidx.work.impl.foreground.a;

import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkForegroundUpdaterTest {
    private Application app;
    private WorkScheduler scheduler;
    private final ForegroundDetails details = new ForegroundDetails(7, new Notification());

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        scheduler = WorkScheduler.getInstance(app);
    }

    /**
     * Each call writes a row under a fresh random id, so specs from different calls or tests never
     * collide.
     */
    private UUID spec(h state) {
        UUID id = UUID.randomUUID();
        scheduler.database.u().insert(id.toString(), "SomeWorker");
        scheduler.database.u().setState(id.toString(), state);
        return id;
    }

    @Test
    public void runningSpecMovesToForeground() throws Exception {
        UUID id = spec(h.RUNNING);

        // get() waits for the queued work; a null Void result means it succeeded, so the checks
        // below can see its effects.
        assertNull(scheduler.foregroundUpdater.setForegroundAsync(app, id, details).get());
        assertSame(details, scheduler.processor.foregroundWork.get(id.toString()));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(a.class.getName(), started.getComponent().getClassName());
        assertEquals(id.toString(), started.getStringExtra(a.KEY_WORKSPEC_ID));
        assertEquals(7, started.getIntExtra(a.KEY_NOTIFICATION_ID, 0));
    }

    @Test
    public void finishedOrMissingSpecFailsTheResult() {
        // The last id was never inserted, which covers the missing-spec case.
        for (UUID id : new UUID[]{spec(h.SUCCEEDED), spec(h.FAILED), UUID.randomUUID()}) {
            ExecutionException e = assertThrows(ExecutionException.class,
                    () -> scheduler.foregroundUpdater.setForegroundAsync(app, id, details).get());
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
        assertTrue(scheduler.processor.foregroundWork.isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void returnsPendingAtOnceAndSkipsWhenCancelled() throws Exception {
        UUID id = spec(h.RUNNING);
        CountDownLatch release = new CountDownLatch(1);
        // This task holds taskExecutor until release, so the work queued by setForegroundAsync
        // below is still pending when cancel runs.
        scheduler.taskExecutor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });

        AsyncResult<Void> result = scheduler.foregroundUpdater.setForegroundAsync(app, id, details);
        // The test expects cancel to succeed, because the work cannot have run yet.
        assertTrue(result.cancel());
        release.countDown();
        // A marker queued after the cancelled work, given that tasks run in order; the 10-second
        // bound keeps a stuck executor from hanging the test.
        CountDownLatch idle = new CountDownLatch(1);
        scheduler.taskExecutor.execute(idle::countDown);
        assertTrue(idle.await(10, SECONDS));

        assertThrows(CancellationException.class, result::get);
        assertTrue(scheduler.processor.foregroundWork.isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
