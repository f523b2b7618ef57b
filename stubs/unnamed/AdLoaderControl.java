// Stand-in for the ad SDK's ad loader.
package unnamed;

public interface AdLoaderControl {
    void release();

    void start();

    void loadAd(AdRequestData request);
}
