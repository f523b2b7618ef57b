/*
 * Both fields are plain statics: the last assignment wins, and each stays set until it is
 * overwritten or the process ends.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Hands an image from one screen to the next: the last cropped or saved bitmap and the path of
 * the file written for it.
 */
public final class SharedBitmap {
    public static Bitmap bitmap;
    public static String path;
}
