// Stand-in for the ad SDK's player track id generator.
package unnamed;

public interface TrackIds {
    void advance();

    int trackId();

    String formatId();
}
