/*
 * Bundles many small adapter and callback roles into one type. Each constructor fixes tag and
 * stores two collaborators in the untyped slots primary and secondary, and each method casts those
 * slots back to the types its role expects. Calling a method on an instance built for another role
 * fails with a ClassCastException or a null dereference. The interface methods h, onSuccess,
 * onFailure and execute serve several roles, so they switch on tag. The session methods all route
 * through selectDelegate.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzdka;
import com.google.android.gms.internal.ads.zzezb;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

// One class serving many roles; the tag set by the constructor selects the behaviour.
@Deprecated
public class TaggedDispatcher<T> implements Command, FailureHandler, com.google.android.gms.ads.mediation.b, ComponentProvider,
        CompletionCallback, EventHandler, AdSessionManager,
        com.google.android.gms.internal.ads.nh, com.google.android.gms.internal.ads.xl,
        com.google.android.gms.internal.ads.hh, ValueSupplier {
    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (E) thrown;
    }

    /**
     * Fixed per instance by the constructor; every tag-dependent branch reads it, and toString
     * treats 2 specially.
     */
    public final int tag;
    /**
     * Typed only by role: for example a Map for tag 1, a String or null for tag 2, and an
     * AdSessionManager for tag 14.
     */
    public Object primary;
    public Object secondary;

    public TaggedDispatcher(int tag) {
        this.tag = tag;
        switch (this.tag) {
            case 19:
                // Tag 19 state for getThrowableListeners: a map from weak throwable keys to
                // listener lists, plus the queue whose polled references are purged from that map.
                // The map has initial capacity 16, load factor 0.75 and concurrency level 10.
                this.primary = new ConcurrentHashMap<>(16, 0.75f, 10);
                this.secondary = new ReferenceQueue<>();
                return;
            case 21:
                // Tag 21 leaves both slots null.
                return;
            default:
                // Every other tag passed to this constructor gets a jf in primary and an
                // AtomicInteger starting at 0 in secondary; addCallback, fail and getState rely on
                // these.
                this.primary = new com.google.android.gms.internal.ads.jf<>();
                this.secondary = new AtomicInteger(0);
                com.google.android.gms.internal.ads.jf future = (com.google.android.gms.internal.ads.jf) this.primary;
                com.google.android.gms.internal.ads.t3 listener = new com.google.android.gms.internal.ads.t3(this);
                AdExecutor executor = AdExecutors.callbackExecutor;
                // Registers a CallbackRunnable pairing the jf with a t3 built around this
                // instance, to run on AdExecutors.callbackExecutor.
                future.b(new CallbackRunnable(future, listener), executor);
        }
    }

    @Override
    public void startSession(SessionHandle handle) {
        // Like every session method here, forwards to whichever of the two tag-14 managers
        // selectDelegate picks at call time.
        selectDelegate().startSession(handle);
    }

    @Override
    public void finishSession(SessionHandle handle) {
        selectDelegate().finishSession(handle);
    }

    @Override
    public void a(boolean z) {
        // Tag 11: z is ignored; the id is copied from params and must be a String or the cast
        // throws.
        com.google.android.gms.internal.ads.wh view = (com.google.android.gms.internal.ads.wh) this.primary;
        Map params = (Map) this.secondary;
        Objects.requireNonNull(view);
        HashMap map = new HashMap<>();
        map.put("messageType", "htmlLoaded");
        map.put("id", (String) params.get("id"));
        // Example: params {id: "7"} yields the map {messageType: "htmlLoaded", id: "7"}, passed to
        // d with the name sendMessageToNativeJs.
        view.b.d("sendMessageToNativeJs", map);
    }

    @Override
    public void handle(Object o) {
        // Tag 18: o must be an ErrorListener; it receives source.j cast to zl, source.k and the
        // error stored at construction.
        com.google.android.gms.internal.ads.yl source = (com.google.android.gms.internal.ads.yl) this.primary;
        Throwable error = (Throwable) this.secondary;
        ErrorListener listener = (ErrorListener) o;
        Object target = source.j;
        String label = source.k;
        listener.onError((com.google.android.gms.internal.ads.zl) target, label, error);
    }

    @Override
    public void registerView(SessionHandle handle, View view) {
        selectDelegate().registerView(handle, view);
    }

    @Override
    public void d(boolean z, Context context, ShowCallback callback) throws zzdka {
        // Tag 15: the adapter's b(z) runs first, then showCount from the shower's config decides
        // which call follows.
        InterstitialShower shower = (InterstitialShower) this.primary;
        AdapterHolder holder = (AdapterHolder) this.secondary;
        Objects.requireNonNull(shower);
        try {
            ((com.google.android.gms.internal.ads.ll) holder.adapter).b(z);
            int showCount = ((AdConfiguration) shower.config).showCount;
            Flag<Integer> limit = Flags.showLimit;
            // Example: with showLimit at 3, a showCount of 2 calls f(), while a showCount of 3
            // calls j1 with the context wrapped in a DynamicWrapper.
            if (showCount < FlagConfig.instance.values.get(limit).intValue()) {
                com.google.android.gms.internal.ads.ll adapter = (com.google.android.gms.internal.ads.ll) holder.adapter;
                Objects.requireNonNull(adapter);
                try {
                    adapter.a.f();
                } catch (Throwable e) {
                    // Any throwable from either inner call is wrapped in zzezb, so the outer catch
                    // handles both paths the same way.
                    throw new zzezb(e);
                }
            } else {
                com.google.android.gms.internal.ads.ll adapter = (com.google.android.gms.internal.ads.ll) holder.adapter;
                Objects.requireNonNull(adapter);
                try {
                    adapter.a.j1(new DynamicWrapper<>(context));
                } catch (Throwable e) {
                    throw new zzezb(e);
                }
            }
            return;
        } catch (zzezb wrapped) {
            // Logs once and rethrows as zzdka carrying the original cause rather than the wrapper.
            AdLog.warn("Cannot show interstitial.");
            throw new zzdka(wrapped.getCause());
        }
    }

    @Override
    public void e(Object o, EventFlags flags) {
        // Tag 22: builds a SparseArray holding, for each key in flags, the EventInfo that source.m
        // has under the same key.
        com.google.android.gms.internal.ads.ty source = (com.google.android.gms.internal.ads.ty) this.primary;
        EventSource state = (EventSource) this.secondary;
        PlaybackListener listener = (PlaybackListener) o;
        SparseArray<EventInfo> infos = source.m;
        SparseArray array = new SparseArray<>(flags.size());
        for (int i = 0; i < flags.size(); i++) {
            com.google.android.gms.internal.ads.if_.k(i, flags.flags.size());
            int keyAt = flags.flags.keyAt(i);
            EventInfo info = infos.get(keyAt);
            // A flagged key with no EventInfo in source.m throws a NullPointerException before the
            // listener is called.
            Objects.requireNonNull(info);
            // Keys are appended in the order flags reports them; example: keys 3 and 7 give an
            // array with entries for 3 then 7.
            array.append(keyAt, info);
        }
        listener.onEvents(state, array);
    }

    @Override
    public void addObstruction(SessionHandle handle, View view) {
        selectDelegate().addObstruction(handle, view);
    }

    @Override
    public SessionHandle createSession(String str, WebView webView, String str2, String str3, String str4) {
        // The passed str2 and str3 are ignored; the delegate always receives an empty string and
        // "javascript" in their place, as in the other create methods below.
        return selectDelegate().createSession(str, webView, "", "javascript", str4);
    }

    @Override
    public void h(com.google.android.gms.ads.a error) {
        // Tag 5 logs and notifies the lb listener. Every other tag, including instances from the
        // ac constructor (tag 6), only calls x on primary.
        switch (tag) {
            case 5:
                try {
                    String canonicalName = ((com.google.android.gms.internal.ads.ub) secondary).j.getClass().getCanonicalName();
                    int code = error.a;
                    String message = error.b;
                    String domain = error.c;
                    // Only the builder's initial capacity: if it is too small the StringBuilder
                    // grows, so the logged text does not depend on it. String.valueOf keeps null
                    // parts from throwing here.
                    int length = String.valueOf(canonicalName).length() + 87 + String.valueOf(message).length()
                            + String.valueOf(domain).length();
                    AdLog.info(new StringBuilder(length).append(canonicalName)
                            .append("failed to loaded mediation ad: ErrorCode = ").append(code)
                            .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((com.google.android.gms.internal.ads.lb) primary).q3(error.a());
                    ((com.google.android.gms.internal.ads.lb) primary).Q3(error.a, error.b);
                    ((com.google.android.gms.internal.ads.lb) primary).R(error.a);
                } catch (RemoteException e) {
                    // A RemoteException from q3, Q3 or R skips the remaining calls and is only
                    // logged.
                    AdLog.error("", e);
                }
                return;
            default:
                try {
                    ((com.google.android.gms.internal.ads.ac) primary).x(error.a());
                } catch (RemoteException e) {
                    AdLog.error("", e);
                }
                return;
        }
    }

    @Override
    public String getVersion(Context context) {
        return selectDelegate().getVersion(context);
    }

    @Override
    public SessionHandle createExtendedSession(String str, WebView webView, String str2, String str3, String str4, String str5) {
        return selectDelegate().createExtendedSession(str, webView, "", "javascript", str4, str5);
    }

    @Override
    public SessionHandle createExtendedTrackedSession(String str, WebView webView, String str2, String str3, String str4, String str5,
            com.google.android.gms.internal.ads.xc xcVar, com.google.android.gms.internal.ads.wc wcVar, String str6) {
        return selectDelegate().createExtendedTrackedSession(str, webView, "", "javascript", str4, str5, xcVar, wcVar, str6);
    }

    @Override
    public boolean initialize(Context context) {
        return selectDelegate().initialize(context);
    }

    @Override
    public SessionHandle createTrackedSession(String str, WebView webView, String str2, String str3, String str4,
            com.google.android.gms.internal.ads.xc xcVar, com.google.android.gms.internal.ads.wc wcVar, String str5) {
        return selectDelegate().createTrackedSession(str, webView, "", "javascript", str4, xcVar, wcVar, str5);
    }

    @Override
    public void onSuccess(Object o) {
        switch (tag) {
            case 9:
                {
                    // Tag 9: o is a TaskBatch whose futures are folded in list order into one
                    // chain. Each step passes through r2.o with an ErrorForwarder for Throwable,
                    // then r2.q with a ChainStep for that entry, all on runner.executor.
                    TaskBatch batch = (TaskBatch) o;
                    TaskRunner runner = (TaskRunner) this.secondary;
                    List futures = batch.futures;
                    CompletionCallback callback = (CompletionCallback) this.primary;
                    if (futures != null && !futures.isEmpty()) {
                        // r2.a(null) gives the starting link that the first entry builds on.
                        AdFuture chain = com.google.android.gms.internal.ads.r2.a(null);
                        for (AdFuture next : (List<AdFuture>) futures) {
                            chain = com.google.android.gms.internal.ads.r2.q(com.google.android.gms.internal.ads.r2.o(chain,
                                    Throwable.class, new ErrorForwarder(callback), runner.executor),
                                    new ChainStep(runner, callback, next), runner.executor);
                        }
                        // After the loop, one CallbackRunnable pairing the final chain with an mq
                        // built from runner and callback is registered on that chain, not on each
                        // step.
                        com.google.android.gms.internal.ads.mq completion = new com.google.android.gms.internal.ads.mq<>(runner, callback);
                        Executor executor = runner.executor;
                        chain.b(new CallbackRunnable(chain, completion), executor);
                    } else {
                        // A null or empty list skips chaining and runs a CompletionRunnable for
                        // the callback directly on the executor.
                        runner.executor.execute(new CompletionRunnable(callback));
                    }
                    return;
                }
            // Tag 12: o is a bg, given the fixed name from primary and the map from the
            // constructor.
            case 12:
                ((com.google.android.gms.internal.ads.bg) o).g((String) this.primary, (Map) this.secondary);
                return;
            default:
                {
                    // Default branch (tag 17): under the queue's lock, clears d, puts the task
                    // back at the front of c, and calls a() only while e equals 1.
                    synchronized ((com.google.android.gms.internal.ads.tl) this.secondary) {
                        com.google.android.gms.internal.ads.tl queue = (com.google.android.gms.internal.ads.tl) this.secondary;
                        queue.d = null;
                        queue.c.addFirst((QueuedTask) this.primary);
                        if (queue.e == 1) {
                            queue.a();
                        }
                        return;
                    }
                }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        switch (tag) {
            // Tag 9: the callback sees the error before TaskRunner.finish runs for the runner.
            case 9:
                ((CompletionCallback) primary).onFailure(e);
                TaskRunner.finish((TaskRunner) secondary);
                return;
            // Tag 12 ignores failures.
            case 12:
                return;
            default:
                // Default (tag 17): clears d under the queue's lock, but unlike onSuccess does not
                // put the task back into c.
                synchronized ((com.google.android.gms.internal.ads.tl) secondary) {
                    ((com.google.android.gms.internal.ads.tl) secondary).d = null;
                    return;
                }
        }
    }

    // Drops entries whose keys were collected, then looks up (and optionally creates) the list for the throwable.
    public List<Throwable> getThrowableListeners(Throwable th, boolean z) {
        List vector;
        Reference poll;
        while (true) {
            // Each reference the queue returns is removed as a key, so entries for collected
            // throwables are purged before every lookup.
            poll = ((ReferenceQueue) this.secondary).poll();
            if (poll == null) {
                break;
            }
            ((ConcurrentHashMap) this.primary).remove(poll);
        }
        // The lookup key is built without a queue because it is only compared and never stored.
        List list = (List) ((ConcurrentHashMap) this.primary).get(new WeakThrowableKey(th, (ReferenceQueue) null));
        // With z false nothing is created, so an unknown throwable yields null.
        if (!z) {
            return list;
        }
        if (list != null) {
            return list;
        }
        vector = new Vector(2);
        // putIfAbsent settles races: if another thread stored a list first, that list is returned
        // and the new Vector is dropped, so all callers share one list per key.
        List list2 = (List) ((ConcurrentHashMap) this.primary).putIfAbsent(new WeakThrowableKey(th, (ReferenceQueue) this.secondary), vector);
        if (list2 == null) {
            return vector;
        }
        return list2;
    }

    /**
     * Adds ilVar.b under "gqi" to the map in primary and returns this for chaining; for a tag-13
     * instance that map is a ConcurrentHashMap, which throws on a null value.
     */
    public TaggedDispatcher withGqi(com.google.android.gms.internal.ads.il ilVar) {
        ((Map) primary).put("gqi", ilVar.b);
        return this;
    }

    public void configureCaptionTracks(TrackOutputProvider outputs, TrackIds ids) {
        // Tag 24: one pass per slot of the output array, which the constructor sized to the
        // formats list.
        for (int i = 0; i < ((com.google.android.gms.internal.ads.qz[]) this.secondary).length; i++) {
            // ids advances before trackId is read, so each slot gets its own track id; the track
            // type passed is 3.
            ids.advance();
            com.google.android.gms.internal.ads.qz output = outputs.track(ids.trackId(), 3);
            TrackFormat format = (TrackFormat) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            // z is true only for the two CEA mime types; a null mime type fails the match and
            // appears as "null" in the message.
            boolean z = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String mimeText = String.valueOf(mimeType);
            com.google.android.gms.internal.ads.if_.j(z, mimeText.length() != 0 ? "Invalid closed caption mime type provided: ".concat(mimeText) : new String("Invalid closed caption mime type provided: "));
            String id = format.id;
            // A format without an id takes its id from ids.formatId().
            if (id == null) {
                id = ids.formatId();
            }

            // Copies only id, mime type, selection flags, language, accessibility channel and
            // initialization data into the new format.
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = id;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            // The output is stored in slot i so that handleTimeout can pass all outputs on.
            output.c(new TrackFormat(builder));
            ((com.google.android.gms.internal.ads.qz[]) this.secondary)[i] = output;
        }
    }

    public AdSessionManager selectDelegate() {
        // Reads the usePrimaryDelegate flag on every call, so a changed value takes effect at the
        // next session call; true picks primary, false picks secondary.
        return ((Boolean) FlagConfig.instance.values.get(Flags.usePrimaryDelegate)).booleanValue() ? (AdSessionManager) this.primary : (AdSessionManager) this.secondary;
    }

    public void notifyEngine() {
        // Tag 7: reports the source's current status to the receiver, with -1 as the first
        // argument.
        StatusReceiver receiver = (StatusReceiver) this.secondary;
        StatusSource source = (StatusSource) this.primary;
        receiver.onStatus(-1, source.getStatus());
    }

    @Override
    public String toString() {
        // Tag 2 returns the string read from v6.b() at construction, which is null if that call
        // threw; other tags use Object.toString.
        return this.tag == 2 ? (String) this.primary : super.toString();
    }

    public void handleTimeout(long time, PayloadBuffer buffer) {
        // Tag 24: slots not yet filled by configureCaptionTracks are still null when passed on.
        com.google.android.gms.internal.ads.r2.b(time, buffer, (com.google.android.gms.internal.ads.qz[]) this.secondary);
    }

    /**
     * Same chaining as withGqi, but for an arbitrary key.
     */
    public TaggedDispatcher putExtra(String s1, String s2) {
        ((Map) this.primary).put(s1, s2);
        return this;
    }

    /**
     * Tag 13: runs a DispatchRunnable for this instance on the scheduler's executor instead of the
     * calling thread.
     */
    public void dispatch() {
        ((DispatchScheduler) secondary).executor.execute(new DispatchRunnable(this));
    }

    @Deprecated
    public void addCallback(SuccessHandler<T> successHandler, FailureHandler failureHandler) {
        // Default-tag instances: wraps both handlers in a ph and registers it through the jf's j
        // field on the callback executor.
        com.google.android.gms.internal.ads.jf future = (com.google.android.gms.internal.ads.jf) this.primary;
        com.google.android.gms.internal.ads.ph callback = new com.google.android.gms.internal.ads.ph(successHandler, failureHandler);
        AdExecutor executor = AdExecutors.callbackExecutor;
        CallbackRunnable runnable = new CallbackRunnable(future, callback);
        future.j.b(runnable, executor);
    }

    /**
     * Passes a new plain Exception to c on the jf in primary.
     */
    @Deprecated
    public void fail() {
        ((com.google.android.gms.internal.ads.jf) primary).c(new Exception());
    }

    @Deprecated
    public int getState() {
        // Value of the AtomicInteger that the int constructor creates at 0.
        return ((AtomicInteger) secondary).get();
    }

    @Override
    public com.google.android.gms.internal.ads.e0 provide() {
        // Tag 8: calls provider.provide() anew on each call. Its result is combined with the
        // module's environment, request and render options, the module itself and a new t3 for the
        // module.
        AdModule module = (AdModule) this.primary;
        ComponentProvider provider = (ComponentProvider) this.secondary;
        return new com.google.android.gms.internal.ads.yf(module.environment, provider.provide(), module.requestOptions,
                module.renderOptions, module, new com.google.android.gms.internal.ads.t3(module));
    }

    @Override
    public Object supply() {
        com.google.android.gms.internal.ads.u7 source = (com.google.android.gms.internal.ads.u7) this.primary;
        // Reads the Flag in secondary against source.e.
        return ((Flag) secondary).read(source.e);
    }

    @Override
    public void execute() {
        try {
            // Tag 4 sets the state's g to 1 under its lock and releases the engine; the default
            // branch (tag 16) passes the stored event to the holder's callback through t3.
            switch (tag) {
                case 4:
                    synchronized (((com.google.android.gms.internal.ads.sa) this.secondary).a) {
                        ((com.google.android.gms.internal.ads.sa) this.secondary).g = 1;
                        AdLog.debug("Failed loading new engine. Marking new engine destroyable.");
                        ((AdEngine) this.primary).release();
                        return;
                    }
                default:
                    {
                        CallbackHolder holder = (CallbackHolder) this.primary;
                        com.google.android.gms.internal.ads.a8 event = (com.google.android.gms.internal.ads.a8) this.secondary;
                        ((com.google.android.gms.internal.ads.d8) holder.callback).t3(event);
                        return;
                    }
            }
        } catch (Throwable undeclared) {
            // Catching Throwable lets checked exceptions from these calls pass without a throws
            // clause; sneakyThrow rethrows the same object.
            throw sneakyThrow(undeclared);
        }
    }

    public TaggedDispatcher(StatusSource source, StatusReceiver receiver) {
        this.tag = 7;
        this.primary = source;
        this.secondary = receiver;
    }

    public TaggedDispatcher(Context context, Handler handler, StateListener listener) {
        this.tag = 20;
        // Keeps the application context rather than the given one, and builds a HandlerBridge that
        // holds a reference to this instance.
        this.primary = context.getApplicationContext();
        this.secondary = new HandlerBridge(this, handler, listener);
    }

    public TaggedDispatcher(com.google.android.gms.internal.ads.v6 source) {
        this.tag = 2;
        this.secondary = source;
        String s;
        try {
            // A RemoteException is logged and leaves primary null, which toString then returns.
            s = source.b();
        } catch (RemoteException e) {
            AdLog.error("", e);
            s = null;
        }
        this.primary = s;
    }

    public TaggedDispatcher(com.google.android.gms.internal.ads.sa state, AdEngine engine) {
        this.tag = 4;
        this.secondary = state;
        this.primary = engine;
    }

    /**
     * The adapter goes to secondary and the listener to primary, matching how h reads them.
     */
    public TaggedDispatcher(com.google.android.gms.internal.ads.ub adapter, com.google.android.gms.internal.ads.lb listener) {
        this.tag = 5;
        this.secondary = adapter;
        this.primary = listener;
    }

    public TaggedDispatcher(com.google.android.gms.internal.ads.ac callback, com.google.android.gms.internal.ads.lb listener) {
        this.tag = 6;
        this.primary = callback;
        this.secondary = listener;
    }

    public TaggedDispatcher(com.google.android.gms.internal.ads.wh view, Map params) {
        this.tag = 11;
        this.primary = view;
        this.secondary = params;
    }

    /**
     * The task goes in primary and the queue in secondary, the slots that onSuccess and onFailure
     * lock and refill.
     */
    public TaggedDispatcher(com.google.android.gms.internal.ads.tl queue, QueuedTask task) {
        this.tag = 17;
        this.secondary = queue;
        this.primary = task;
    }

    public TaggedDispatcher(com.google.android.gms.internal.ads.yl source, Throwable error) {
        this.tag = 18;
        this.primary = source;
        this.secondary = error;
    }

    public TaggedDispatcher(com.google.android.gms.internal.ads.ty source, EventSource state) {
        this.tag = 22;
        this.primary = source;
        this.secondary = state;
    }

    public TaggedDispatcher(List formats) {
        this.tag = 24;
        this.primary = formats;
        // One output slot per format, all null until configureCaptionTracks fills them; a null
        // list throws here.
        this.secondary = new com.google.android.gms.internal.ads.qz[formats.size()];
    }

    public TaggedDispatcher(Map map) {
        this.tag = 12;
        // The fixed name that onSuccess passes to bg.g alongside the map.
        this.primary = "sendMessageToNativeJs";
        this.secondary = map;
    }

    public TaggedDispatcher(Map first, Map second) {
        this.tag = 1;
        this.primary = first;
        this.secondary = second;
    }

    public TaggedDispatcher(UUID uuid, byte[] data) {
        this.tag = 23;
        this.primary = uuid;
        this.secondary = data;
    }

    public TaggedDispatcher(JSONObject json, JsonCallback callback) {
        this.tag = 10;
        this.primary = json;
        this.secondary = callback;
    }

    /**
     * The two session managers that selectDelegate chooses between.
     */
    public TaggedDispatcher(AdSessionManager first, AdSessionManager second) {
        this.tag = 14;
        this.primary = first;
        this.secondary = second;
    }

    public TaggedDispatcher(AdModule module, ComponentProvider provider) {
        this.tag = 8;
        this.primary = module;
        this.secondary = provider;
    }

    /**
     * Callback in primary and runner in secondary, as onSuccess and onFailure expect for tag 9.
     */
    public TaggedDispatcher(TaskRunner runner, CompletionCallback callback) {
        this.tag = 9;
        this.secondary = runner;
        this.primary = callback;
    }

    public TaggedDispatcher(DispatchScheduler scheduler) {
        this.tag = 13;
        this.secondary = scheduler;
        // The map that putExtra and withGqi fill; the scheduler only supplies the executor for
        // dispatch.
        this.primary = new ConcurrentHashMap<>();
    }

    public TaggedDispatcher(CallbackHolder holder, com.google.android.gms.internal.ads.a8 event) {
        this.tag = 16;
        this.primary = holder;
        this.secondary = event;
    }

    public TaggedDispatcher(InterstitialShower shower, AdapterHolder holder) {
        this.tag = 15;
        this.primary = shower;
        this.secondary = holder;
    }
}
