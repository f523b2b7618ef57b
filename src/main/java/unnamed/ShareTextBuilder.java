/*
 * A null first part throws NullPointerException in the StringBuilder constructor, while a null
 * second or third part appends the text null.
 */
package unnamed;

/**
 * Joins the three parts of the share text; the caller appends the package name.
 */
public final class ShareTextBuilder {
    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
