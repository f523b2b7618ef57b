/*
 * Stand-in for the background-work library's logger: makes the log tags.
 */
package unnamed;

public class WorkLogger {
    public static String tag(String name) {
        // Long names are not shortened here, unlike WorkManager's tagWithPrefix, which caps tags
        // at 23 characters.
        return "WM-" + name;
    }
}
