/*
 * Wraps the cl taken from an injected component. The constructor sets the context and ad unit id
 * on the component's builder and pulls the cl from its provider. start() attaches a ri built from
 * this object and calls d4 with an empty ValueHolder, and loadAd() passes a request with a qi to
 * f4. RemoteException in either call is logged through AdLogger and not rethrown. release() does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;

public final class RemoteAdLoader implements AdLoaderControl {
    public final long timeMillis;
    public final com.google.android.gms.internal.ads.cl adLoader;
    public final com.google.android.gms.internal.ads.t3 listener;

    @Override
    public final void release() {
    }

    /**
     * requireNonNull throws NullPointerException for a null builder or context before either is
     * set on the builder.
     */
    public RemoteAdLoader(long timeMillis, Context context, com.google.android.gms.internal.ads.t3 listener, com.google.android.gms.internal.ads.kg adsComponent, String adUnitId) {
        this.timeMillis = timeMillis;
        this.listener = listener;
        AdComponentBuilder builder = adsComponent.u();
        Objects.requireNonNull(builder);
        Objects.requireNonNull(context);
        builder.context = context;
        builder.adUnitId = adUnitId;
        // The provider's object is cast to cl, so any other type fails here with
        // ClassCastException.
        this.adLoader = (com.google.android.gms.internal.ads.cl) ((InstanceProvider) builder.build().loaderProvider).get();
    }

    @Override
    public final void start() {
        try {
            com.google.android.gms.internal.ads.cl loader = this.adLoader;
            com.google.android.gms.internal.ads.ri loadListener = new com.google.android.gms.internal.ads.ri(this);
            Objects.requireNonNull(loader);
            com.google.android.gms.common.internal.g.d("#008 Must be called on the main UI thread.");
            loader.k.m.set(loadListener);
            com.google.android.gms.internal.ads.cl requestLoader = this.adLoader;
            ValueHolder holder = new ValueHolder<>(null);
            // start() and loadAd() both lock the loader object, so their calls on one loader never
            // interleave.
            synchronized (requestLoader) {
                requestLoader.d4(holder, requestLoader.p);
            }
        } catch (RemoteException e) {
            AdLogger.log("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void loadAd(AdRequestData request) {
        try {
            com.google.android.gms.internal.ads.cl loader = this.adLoader;
            com.google.android.gms.internal.ads.qi loadCallback = new com.google.android.gms.internal.ads.qi(this);
            synchronized (loader) {
                loader.f4(request, loadCallback, 2);
            }
        } catch (RemoteException e) {
            AdLogger.log("#007 Could not call remote method.", e);
        }
    }
}
