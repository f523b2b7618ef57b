// Stand-in for the ad SDK's shared executors.
package unnamed;

public final class AdExecutors {
    public static AdExecutor callbackExecutor = new AdExecutor();
}
