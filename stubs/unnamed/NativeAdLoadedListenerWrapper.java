// Stand-in for the ad SDK's wrapper that carries the app's native-ad-loaded listener to the loader.
package unnamed;

public class NativeAdLoadedListenerWrapper {
    public final NativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
