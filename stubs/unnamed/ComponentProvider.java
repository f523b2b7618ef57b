// Stand-in for the ad SDK's component provider.
package unnamed;

public interface ComponentProvider {
    com.google.android.gms.internal.ads.e0 provide();
}
