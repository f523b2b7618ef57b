// Stand-in for the player's track group info.
package unnamed;

public class TrackGroupInfo {
}
