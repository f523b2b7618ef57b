// Stand-in for the ad SDK's interstitial shower.
package unnamed;

public class InterstitialShower {
    public Object config;
}
