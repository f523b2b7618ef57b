// Stand-in for the ad SDK's mediation adapter holder.
package unnamed;

public class AdapterHolder {
    public Object adapter;
}
