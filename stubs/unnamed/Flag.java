// Stand-in for the ad SDK's flag: a key with a default value.
package unnamed;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T read(FlagConfig.Values values) {
        return values.get(this);
    }
}
