// Stand-in for the ad SDK's ping task: would send the dispatcher's parameters.
package unnamed;

public class DispatchRunnable implements Runnable {
    public final TaggedDispatcher dispatcher;

    public DispatchRunnable(TaggedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
    }
}
