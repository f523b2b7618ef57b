// Stand-in for the ad SDK's status receiver.
package unnamed;

public interface StatusReceiver {
    void onStatus(int code, Object status);
}
