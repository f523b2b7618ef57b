// Stand-in for the ad SDK's object wrapper handed to remote calls.
package unnamed;

public class ValueHolder<T> {
    public final T value;

    public ValueHolder(T value) {
        this.value = value;
    }
}
