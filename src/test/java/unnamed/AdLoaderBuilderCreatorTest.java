/*
 * Checks that AdLoaderBuilderCreator.a turns an IBinder into an interface. null gives null. A
 * binder with a local interface attached under the IAdLoaderBuilderCreator descriptor returns that
 * same object. Any other binder is wrapped in a new y5 around it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Binder;

import com.google.android.gms.internal.ads.y5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderBuilderCreatorTest {
    @Test
    public void binderBecomesLocalInterfaceOrProxy() {
        AdLoaderBuilderCreator creator = new AdLoaderBuilderCreator();
        assertNull(creator.a(null));

        Binder local = new Binder();
        y5 own = new y5(local);
        local.attachInterface(own, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
        assertSame(own, creator.a(local));

        Binder remote = new Binder();
        y5 proxy = (y5) creator.a(remote);
        assertSame(remote, proxy.asBinder());
    }
}
