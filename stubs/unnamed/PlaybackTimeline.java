// Stand-in for the player's timeline.
package unnamed;

public class PlaybackTimeline {
    public static final PlaybackTimeline EMPTY = new PlaybackTimeline();
}
