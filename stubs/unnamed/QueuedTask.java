// Stand-in for the ad SDK's queued task.
package unnamed;

public class QueuedTask {}
