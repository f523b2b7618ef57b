// Stand-in for the player's playlist metadata.
package unnamed;

public class PlaylistMetadata {
    public static final PlaylistMetadata EMPTY = new PlaylistMetadata();
}
