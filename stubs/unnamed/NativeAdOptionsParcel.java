// Stand-in for the ad SDK's native ad options: the stand-in loader serves every option alike.
package unnamed;

public class NativeAdOptionsParcel {

    public NativeAdOptionsParcel(int p1, boolean p2, int p3, boolean p4, int p5, Object p6, boolean p7, int p8) {
    }
}
