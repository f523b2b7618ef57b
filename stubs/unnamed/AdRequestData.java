// Stand-in for the ad SDK's built ad request: the stand-in loader reads nothing from it.
package unnamed;

public class AdRequestData {

    public AdRequestData(AdRequestOptions options) {
    }
}
