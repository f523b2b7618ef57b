/*
 * Stand-in for the GL filter library's bitmap helper: decodes an image file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils2 {
    // Null when the file is missing or not an image.
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
