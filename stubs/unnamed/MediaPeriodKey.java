// Stand-in for the player's media period id.
package unnamed;

public class MediaPeriodKey {
    public MediaPeriodKey(Object periodUid) {
    }
}
