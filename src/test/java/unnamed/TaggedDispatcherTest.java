/*
 * TaggedDispatcher is a single class whose constructor overloads each set up a different relay
 * role. Each test builds it around recording stubs to check one role: sessions chosen by a flag,
 * mediation failure reports, a show limit, JavaScript messages, extra parameters, batched futures
 * and a task queue, a promise, commands, listener events, shared throwable lists, caption tracks
 * and simple relays. rec makes a dynamic proxy of an interface that appends "name.method" and the
 * arguments to log. The proxy throws RemoteException when remoteFails is set. Most tests assert
 * the exact log sequence.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.a;
import com.google.android.gms.internal.ads.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherTest {
    private final List<Object> log = new ArrayList<>();
    private boolean remoteFails;

    // Logs each call and its arguments.
    private <T> T rec(Class<T> type, String name) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            log.add(name + "." + m.getName());
            log.addAll(l(args == null ? new Object[0] : args));
            if (remoteFails) {
                throw new RemoteException();
            }
            // int methods return 5 and String methods return the stub's name; the 5 is what later
            // appears in the caption test's "5/3".
            return m.getReturnType() == int.class ? 5 : m.getReturnType() == String.class ? name : null;
        }));
    }

    private static List<Object> l(Object... items) {
        return Arrays.asList(items);
    }

    @Test
    public void sessionsFollowTheFlag() {
        TaggedDispatcher d = new TaggedDispatcher(rec(AdSessionManager.class, "p"), rec(AdSessionManager.class, "s"));
        // With the flag true, startSession goes to the first delegate; with it false,
        // createSession goes to the second.
        FlagConfig.instance.values.put(Flags.usePrimaryDelegate, true);
        d.startSession(null);
        FlagConfig.instance.values.put(Flags.usePrimaryDelegate, false);
        d.createSession("v", null, "x", "y", "z");
        // createSession passes "v" and null through, sends an empty string in place of "x" and
        // "javascript" in place of "y", and keeps "z".
        assertEquals(l("p.startSession", null, "s.createSession", "v", null, "", "javascript", "z"), log);
    }

    @Test
    public void mediationFailureIsReported() {
        a error = new a(3, "m", "d");
        ub adapter = new ub();
        adapter.j = "adapter";
        // The loop runs twice and turns remoteFails on after the first round, so the second round
        // shows what is still logged when every stub call throws.
        for (int i = 0; i < 2; i++, remoteFails = true) {
            new TaggedDispatcher(adapter, rec(lb.class, "lb")).h(error);
            new TaggedDispatcher(rec(ac.class, "ac"), null).h(error);
        }
        // In the first round lb gets q3 with the error, then Q3 with code 3 and message "m", then
        // R with code 3, and ac gets x. Once calls throw, only each dispatcher's first call is
        // logged.
        assertEquals(l("lb.q3", error, "lb.Q3", 3, "m", "lb.R", 3, "ac.x", error, "lb.q3", error, "ac.x", error), log);
    }

    @Test
    public void showFollowsTheShowLimit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdapterHolder holder = new AdapterHolder();
        holder.adapter = new ll(rec(ll.Adapter.class, "ad"));
        InterstitialShower shower = new InterstitialShower();
        AdConfiguration config = new AdConfiguration();
        shower.config = config;
        TaggedDispatcher d = new TaggedDispatcher(shower, holder);
        FlagConfig.instance.values.put(Flags.showLimit, 2);
        config.showCount = 1;
        d.d(true, context, null);
        config.showCount = 2;
        d.d(true, context, null);
        // The first show call reaches the adapter as f, then j1 with the context wrapped in a
        // DynamicWrapper.
        assertEquals(l("ad.f", "ad.j1"), log.subList(0, 2));
        assertSame(context, ((DynamicWrapper) log.get(2)).value);
        remoteFails = true;
        // When the adapter throws, d rethrows the failure as zzdka with the RemoteException as its
        // cause.
        assertTrue(assertThrows(zzdka.class, () -> d.d(false, context, null)).getCause() instanceof RemoteException);
    }

    @Test
    public void jsMessagesAreSent() {
        Map<String, String> params = Map.of("id", "7");
        // The wh bridge sends sendMessageToNativeJs with the params plus messageType htmlLoaded.
        // The relay passes the params unchanged to bg on success and sends nothing on failure.
        new TaggedDispatcher(new wh(rec(wh.Bridge.class, "view")), params).a(false);
        TaggedDispatcher relay = new TaggedDispatcher(params);
        relay.onSuccess(rec(bg.class, "bg"));
        relay.onFailure(null);
        String name = "sendMessageToNativeJs";
        assertEquals(l("view.d", name, Map.of("messageType", "htmlLoaded", "id", "7"), "bg.g", name, params), log);
    }

    @Test
    public void parametersAreDispatched() {
        DispatchScheduler scheduler = new DispatchScheduler();
        // The executor logs tasks instead of running them, so the test can check that dispatch
        // queued a DispatchRunnable holding this dispatcher.
        scheduler.executor = log::add;
        il info = new il();
        info.b = "q";
        TaggedDispatcher d = new TaggedDispatcher(scheduler).putExtra("k", "v").withGqi(info);
        d.dispatch();
        // putExtra and withGqi return the dispatcher and collect into primary; the gqi value comes
        // from il.b.
        assertEquals(Map.of("k", "v", "gqi", "q"), d.primary);
        assertSame(d, ((DispatchRunnable) log.get(0)).dispatcher);
    }

    @Test
    public void batchAndQueue() {
        TaskRunner runner = new TaskRunner();
        // Runs tasks inline, so callbacks reach the log at once.
        runner.executor = Runnable::run;
        TaggedDispatcher d = new TaggedDispatcher(runner, new ph(log::add, log::add));
        jf<Object> first = new jf<>();
        jf<Object> second = new jf<>();
        TaskBatch batch = new TaskBatch();
        batch.futures = l(first, second);
        d.onSuccess(batch);
        second.set("2");
        // Nothing is logged while one future in the batch is still pending.
        assertEquals(l(), log);
        Exception cause = new Exception();
        first.c(cause);
        batch.futures = null;
        d.onSuccess(batch);
        d.onFailure(cause);
        // The log reads: the first future's cause, the second future's value, null for the batch
        // without futures, then onFailure's cause.
        assertEquals(l(cause, "2", null, cause), log);

        tl queue = new tl();
        QueuedTask task = new QueuedTask();
        queue.d = task;
        new TaggedDispatcher(queue, task).onSuccess(null);
        // With queue.e at 0, a success puts the task at the front of queue.c. With queue.e at 1 it
        // stays as queue.d, and a failure clears queue.d.
        assertSame(task, queue.c.peekFirst());
        queue.e = 1;
        new TaggedDispatcher(queue, task).onSuccess(null);
        assertSame(task, queue.d);
        new TaggedDispatcher(queue, task).onFailure(null);
        assertNull(queue.d);
    }

    @Test
    public void promiseFails() {
        TaggedDispatcher<String> promise = new TaggedDispatcher<>(0);
        promise.addCallback(log::add, log::add);
        // Constructed with 0, the promise is pending; fail moves its state to -1 and calls one
        // callback once.
        assertEquals(0, promise.getState());
        promise.fail();
        assertEquals(-1, promise.getState());
        assertEquals(1, log.size());
    }

    @Test
    public void commandsRun() {
        sa state = new sa();
        new TaggedDispatcher(state, () -> log.add(state.g)).execute();
        CallbackHolder holder = new CallbackHolder();
        holder.callback = rec(d8.class, "d8");
        new TaggedDispatcher(holder, null).execute();
        // The runnable logs state.g as 1 when execute runs it, and the holder's command calls t3
        // on its callback with a single null argument.
        assertEquals(l(1, "d8.t3", null), log);
    }

    @Test
    public void listenerEvents() {
        yl source = new yl();
        source.k = "label";
        // handle calls onError with null, the source's k label, and null.
        new TaggedDispatcher(source, null).handle(rec(ErrorListener.class, "l"));
        ty table = new ty();
        table.m.put(1, new EventInfo());
        table.m.put(2, new EventInfo());
        EventFlags flags = new EventFlags();
        flags.flags.put(1, true);
        EventSource state = new EventSource();
        // Only event 1 is flagged, so onEvents receives the state and a map holding just event 1's
        // info from table.m.
        new TaggedDispatcher(table, state).e(rec(PlaybackListener.class, "p"), flags);
        assertEquals(l("l.onError", null, "label", null, "p.onEvents", state), log.subList(0, 6));
        assertEquals("{1=" + table.m.get(1) + "}", log.get(6).toString());
    }

    @Test
    public void throwableListsAreShared() {
        TaggedDispatcher d = new TaggedDispatcher(19);
        Throwable t = new Throwable();
        // With create false and no list yet, null comes back. With create true, a list is made and
        // returned again for the same throwable, while another throwable gets its own list.
        assertNull(d.getThrowableListeners(t, false));
        List<Throwable> list = d.getThrowableListeners(t, true);
        assertSame(list, d.getThrowableListeners(t, false));
        assertNotSame(list, d.getThrowableListeners(new Throwable(), true));
    }

    @Test
    public void captionTracks() {
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.sampleMimeType = "application/cea-608";
        TrackFormat plain = new TrackFormat(b);
        b.sampleMimeType = "application/cea-708";
        b.id = "own";
        // The 608 track has no id of its own, so it gets channel 5 and type 3 from ids and the id
        // "ids" from formatId; the 708 track keeps "own".
        new TaggedDispatcher(l(plain, new TrackFormat(b))).configureCaptionTracks((id, type) -> {
            log.add(id + "/" + type);
            return log::add;
        }, rec(TrackIds.class, "ids"));
        assertEquals(l("ids.advance", "ids.trackId", "5/3", "ids.formatId"), log.subList(0, 4));
        assertEquals("ids", ((TrackFormat) log.get(4)).id);
        assertEquals("own", ((TrackFormat) log.get(8)).id);
    }

    @Test
    public void relays() {
        new TaggedDispatcher(() -> "up", rec(StatusReceiver.class, "r")).notifyEngine();
        // notifyEngine reports status -1 along with the supplied "up".
        assertEquals(l("r.onStatus", -1, "up"), log);
        e0 component = new e0();
        // provide builds a yf whose parent is the supplied e0.
        assertSame(component, ((yf) new TaggedDispatcher(new AdModule(), () -> component).provide()).parent);
        assertEquals("named", new TaggedDispatcher(() -> "named").toString());
        // toString returns the supplier's value, or null when the supplier throws RemoteException.
        assertNull(new TaggedDispatcher(() -> {
            throw new RemoteException();
        }).toString());
    }
}
