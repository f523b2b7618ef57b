// Stand-in for the ad SDK's ad module.
package unnamed;

public class AdModule {
    public Object environment;
    public Object requestOptions;
    public Object renderOptions;
}
