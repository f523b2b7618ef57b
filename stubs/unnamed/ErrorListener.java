// Stand-in for the ad SDK's error listener.
package unnamed;

public interface ErrorListener {
    void onError(com.google.android.gms.internal.ads.zl target, String label, Throwable error);
}
