// Stand-in for the ad SDK's service registry.
package unnamed;

public class ServiceRegistry {
    public static ServiceRegistry instance = new ServiceRegistry();
    public final LayoutHelper layoutHelper = new LayoutHelper();
    public final ViewHelper viewHelper = new ViewHelper();
}
