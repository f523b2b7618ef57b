/*
 * Stand-in for the GL filter library's list of filters: the names the effect list offers.
 */
package unnamed;

public enum FilterType {
    NONE, GRAYSCALE, SEPIA, INVERT, WARM, COOL, VIGNETTE, SKETCH
}
