// Stand-in for the ad SDK's command.
package unnamed;

public interface Command {
    void execute();
}
