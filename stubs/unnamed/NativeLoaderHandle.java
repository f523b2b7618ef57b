// Stand-in for the ad SDK's native ad loader: the remote loader and how requests reach it.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.p7;

public class NativeLoaderHandle {
    public final Context context;
    public final p7 loader;
    public final RequestMapper requestMapper;

    public NativeLoaderHandle(Context context, p7 loader, RequestMapper requestMapper) {
        this.context = context;
        this.loader = loader;
        this.requestMapper = requestMapper;
    }
}
