// Stand-in for the ad SDK's flag store: set values, else each flag's default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagConfig {
    public static FlagConfig instance = new FlagConfig();
    public final Values values = new Values();

    public static class Values {
        private final Map<Flag<?>, Object> set = new ConcurrentHashMap<>();

        public <T> T get(Flag<T> flag) {
            Object value = set.get(flag);
            return value != null ? (T) value : flag.defaultValue;
        }

        public <T> void put(Flag<T> flag, T value) {
            set.put(flag, value);
        }
    }
}
