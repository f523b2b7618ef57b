/*
 * Decodes image files in two reads. A bounds-only read picks a power-of-two sample size, the
 * second read decodes at that size, and a final scale reaches the exact width. fit then shrinks
 * the result by height as well.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;

/**
 * Reads an image file scaled to a given width.
 */
public final class BitmapDecoder {

    /**
     * Decodes the file at path and scales it to maxWidth pixels wide, keeping its aspect ratio.
     * Large files are subsampled while decoding. Returns null when the file cannot be decoded.
     */
    public Bitmap decode(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first read fills only outWidth and outHeight and decodes no pixels, so its return
        // value is ignored.
        read(path, options);
        // Halves the decoded size while it stays at least twice the target width.
        options.inSampleSize = 1;
        // Example: with outWidth 4000 and maxWidth 1000, the size goes to 2 (2000 is at least
        // 1000), then to 4 (1000 is at least 1000), and stops at 8 (500 is less than 1000),
        // decoding 1000 pixels wide.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = read(path, options);
        if (bitmap == null || bitmap.getWidth() == maxWidth) {
            return bitmap;
        }
        // Height follows the width ratio and is at least 1 pixel: a 1000x750 decode at maxWidth
        // 800 gives 600.
        int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
    }

    /**
     * Decodes the file at path to the largest size within maxWidth by maxHeight, keeping its
     * aspect ratio. Returns null when the file cannot be decoded.
     */
    public Bitmap fit(String path, int maxWidth, int maxHeight) {
        Bitmap bitmap = decode(path, maxWidth);
        // decode already matched the width, so only a result that is too tall is scaled again.
        if (bitmap == null || bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() * maxHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, width, maxHeight, true);
    }

    /**
     * Decodes the file at path with options; null when it is missing or unreadable.
     */
    private static Bitmap read(String path, BitmapFactory.Options options) {
        try {
            FileInputStream in = new FileInputStream(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
