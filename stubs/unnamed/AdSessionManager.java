// Stand-in for the ad SDK's measurement session manager.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.wc;
import com.google.android.gms.internal.ads.xc;

public interface AdSessionManager {
    void startSession(SessionHandle handle);

    void finishSession(SessionHandle handle);

    void registerView(SessionHandle handle, View view);

    void addObstruction(SessionHandle handle, View view);

    SessionHandle createSession(String s, WebView w, String s2, String s3, String s4);

    SessionHandle createExtendedSession(String s, WebView w, String s2, String s3, String s4, String s5);

    SessionHandle createTrackedSession(String s, WebView w, String s2, String s3, String s4, xc x, wc c, String s5);

    SessionHandle createExtendedTrackedSession(String s, WebView w, String s2, String s3, String s4, String s5, xc x, wc c,
            String s6);

    String getVersion(Context context);

    boolean initialize(Context context);
}
