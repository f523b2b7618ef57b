/*
 * Checks RemoteAdLoader's path from start and loadAd to a remote cl. The kg factory's builder
 * records the context and ad unit id, then builds a Component that supplies the remote. The
 * remote's d4 and f4 overrides log their arguments into calls and throw RemoteException when fail
 * is set. The test checks the order of recorded arguments, that the loader registers itself in a
 * ri callback, that failing remote calls do not escape on the calling thread, and that start run
 * from another thread fails.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.qi;
import com.google.android.gms.internal.ads.ri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteAdLoaderTest {
    private final List<Object> calls = new ArrayList<>();
    private boolean fail;

    private final cl remote = new cl() {
        @Override
        public void d4(ValueHolder wrapper, Object options) throws RemoteException {
            // The wrapped value is recorded so the assertion sees what the loader wrapped, here
            // null.
            record(wrapper.value, options);
        }

        @Override
        public void f4(AdRequestData request, qi callback, int format) throws RemoteException {
            record(request, callback.loader, format);
        }
    };

    private void record(Object... args) throws RemoteException {
        calls.addAll(Arrays.asList(args));
        if (fail) {
            throw new RemoteException();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final RemoteAdLoader loader = new RemoteAdLoader(7, context, null, new kg() {
        @Override
        public AdComponentBuilder u() {
            return new AdComponentBuilder() {
                @Override
                public Component build() {
                    calls.addAll(Arrays.asList(context, adUnitId));
                    return new Component(() -> remote);
                }
            };
        }
    }, "unit");

    @Test
    public void startAndLoadReachTheRemoteLoader() throws Exception {
        // p is preset so that d4 receives it as its options argument.
        remote.p = "options";
        loader.start();
        // After start, the remote's k.m holds a ri callback that points back at this loader.
        assertSame(loader, ((ri) remote.k.m.get()).loader);
        AdRequestData request = new AdRequestData(new AdRequestOptions());
        loader.loadAd(request);
        // The order is: build records context and unit, d4 records null and options, and f4
        // records the request, the loader and format 2.
        assertEquals(Arrays.asList(context, "unit", null, "options", request, loader, 2), calls);
        fail = true;
        loader.start();
        loader.loadAd(request);
        // The failing calls do not throw out of start or loadAd; they add five entries, for twelve
        // in all.
        assertEquals(12, calls.size());
        // Run on a worker thread, start fails, and the failure surfaces from the future as an
        // ExecutionException.
        assertThrows(ExecutionException.class, Executors.newSingleThreadExecutor().submit(loader::start)::get);
    }
}
