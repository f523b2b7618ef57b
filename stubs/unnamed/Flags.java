// Stand-in for the ad SDK's flag definitions.
package unnamed;

public final class Flags {
    public static final Flag<Integer> showLimit = new Flag<>(1);
    public static final Flag<Boolean> usePrimaryDelegate = new Flag<>(true);
}
