// Stand-in for the ad SDK's object wrapper.
package unnamed;

public class DynamicWrapper<T> {
    public final T value;

    public DynamicWrapper(T value) {
        this.value = value;
    }
}
