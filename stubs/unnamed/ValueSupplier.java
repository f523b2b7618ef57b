// Stand-in for the ad SDK's value supplier.
package unnamed;

public interface ValueSupplier {
    Object supply();
}
