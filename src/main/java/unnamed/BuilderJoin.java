/*
 * Extends the given builder in place, so the caller's builder also keeps the appended text.
 */
package unnamed;

/**
 * Appends a separator and a name to an outline and returns the finished text.
 */
public final class BuilderJoin {
    public static String join(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
