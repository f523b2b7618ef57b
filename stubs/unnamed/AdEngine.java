// Stand-in for the ad SDK's ad engine.
package unnamed;

public interface AdEngine {
    void release();
}
