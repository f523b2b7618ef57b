// Stand-in for the ad SDK's player track output provider.
package unnamed;

public interface TrackOutputProvider {
    com.google.android.gms.internal.ads.qz track(int id, int type);
}
