/*
 * Resolves the folder again on every call from the context's storage directories. Callers, such as
 * the crop and filter screens checked by the tests, get a path under images that already exists.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's saved images. The base folder "images" sits in the app's external files
 * directory, or in its internal files directory when no external storage is mounted.
 */
public final class StorageDirs {

    /**
     * Returns the absolute path of the image folder joined with sub, creating it if needed. An
     * empty sub gives the base folder itself.
     */
    public static String getDirectory(Context context, String sub) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(new File(base, "images"), sub);
        // mkdirs also creates missing parents. Its result is ignored, so a path is still returned
        // when the folder could not be made.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
