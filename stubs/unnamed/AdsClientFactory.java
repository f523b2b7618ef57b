// Stand-in for the ad SDK's client factory: the stand-in builds its loaders locally.
package unnamed;

public class AdsClientFactory {
}
