/*
 * Returns a new StringBuilder seeded with text; a null text throws NullPointerException.
 */
package unnamed;

/**
 * Starts a builder for the log texts of My Creation.
 */
public final class TextBuilder {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
