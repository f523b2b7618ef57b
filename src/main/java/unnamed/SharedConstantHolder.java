/*
 * Exposes one shared TaggedProvider, constructed with the argument 2, as DEFAULT.
 */
package unnamed;

public final class SharedConstantHolder {
    public static final TaggedProvider DEFAULT = new TaggedProvider(2);
}
