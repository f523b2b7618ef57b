// Stand-in for the ad SDK's full-screen ad request: carries nothing the stand-in reads.
package unnamed;

public class AdRequestParams {

    public AdRequestParams(Builder builder) {
    }

    public static class Builder {
    }
}
