/*
 * Stand-in for the background-work library's foreground updater interface.
 */
package unnamed;

public interface ForegroundSetter {
}
