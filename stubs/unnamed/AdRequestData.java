// Stand-in for the ad SDK's built ad request: the options it was made from.
package unnamed;

public class AdRequestData {
    public final AdRequestOptions options;

    public AdRequestData(AdRequestOptions options) {
        this.options = options;
    }
}
