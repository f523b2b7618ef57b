/*
 * Exposes one shared TaggedFactory, constructed with the argument 2, as DEFAULT.
 */
package unnamed;

public final class ConstantHolder {
    public static final TaggedFactory DEFAULT = new TaggedFactory(2);
}
