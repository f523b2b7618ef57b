// Stand-in for the player's track selection state.
package unnamed;

public class SelectionState {
    public static final SelectionState DEFAULT = new SelectionState();
}
