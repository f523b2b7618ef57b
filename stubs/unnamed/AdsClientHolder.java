// Stand-in for the ad SDK's client registry: holds the one client factory.
package unnamed;

public class AdsClientHolder {
    public static AdsClientHolder instance = new AdsClientHolder();

    public final AdsClientFactory clientFactory = new AdsClientFactory();
}
