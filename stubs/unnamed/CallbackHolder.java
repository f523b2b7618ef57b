// Stand-in for the ad SDK's engine callback holder.
package unnamed;

public class CallbackHolder {
    public Object callback;
}
