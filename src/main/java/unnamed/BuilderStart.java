/*
 * Returns a fresh builder holding start, ready for BuilderJoin to extend.
 */
package unnamed;

/**
 * Starts a path outline. A null start throws, as the StringBuilder constructor does.
 */
public final class BuilderStart {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
