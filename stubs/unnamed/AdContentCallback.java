// Stand-in for the ad SDK's full-screen content callback: told when an ad shows and is dismissed.
package unnamed;

public abstract class AdContentCallback {

    public void onShowed() {
    }

    public void onDismissed() {
    }
}
