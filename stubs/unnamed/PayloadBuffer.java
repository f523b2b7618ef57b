// Stand-in for the ad SDK's player caption payload buffer.
package unnamed;

public class PayloadBuffer {}
