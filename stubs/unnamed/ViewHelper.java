// Stand-in for the ad SDK's view helper.
package unnamed;

public class ViewHelper {}
