// Stand-in for the ad SDK's native ad base type.
package unnamed;

public abstract class NativeAdModel {

    public abstract Double getStarRating();
}
