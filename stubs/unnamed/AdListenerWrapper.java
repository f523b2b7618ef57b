// Stand-in for the ad SDK's wrapper that carries the app's ad listener to the loader.
package unnamed;

public class AdListenerWrapper {
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }
}
