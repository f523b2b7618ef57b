/*
 * Gives RemoteCreator the class name to load and converts the returned binder into a y5. a()
 * returns null for a null binder, reuses the same-process object when queryLocalInterface yields a
 * y5, and otherwise wraps the binder in a new y5.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class AdLoaderBuilderCreator extends RemoteCreator {
    public AdLoaderBuilderCreator() {
        super("com.google.android.gms.ads.AdLoaderBuilderCreatorImpl");
    }

    @Override
    public final Object a(IBinder iBinder) {
        com.google.android.gms.internal.ads.y5 builderCreator;
        if (iBinder == null) {
            builderCreator = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            builderCreator = queryLocalInterface instanceof com.google.android.gms.internal.ads.y5 ? (com.google.android.gms.internal.ads.y5) queryLocalInterface : new com.google.android.gms.internal.ads.y5(iBinder);
        }
        return builderCreator;
    }
}
