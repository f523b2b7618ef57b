// Stand-in for the ad SDK's listener event.
package unnamed;

public interface EventHandler {
    void handle(Object listener);
}
