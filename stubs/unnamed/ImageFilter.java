/*
 * Stand-in for the GL filter library's first-pass filter, which draws the image texture. GL is
 * not rebuilt here, so it only marks the place in the chain.
 */
package unnamed;

import android.content.Context;

public class ImageFilter {

    public ImageFilter(Context context) {
    }
}
