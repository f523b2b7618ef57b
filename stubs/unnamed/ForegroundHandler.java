/*
 * Stand-in for the background-work library's foreground processor interface.
 */
package unnamed;

public interface ForegroundHandler {
}
