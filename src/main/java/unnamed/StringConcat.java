/*
 * Returns first followed by second; a null part becomes the text null.
 */
package unnamed;

/**
 * Joins file name parts.
 */
public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
