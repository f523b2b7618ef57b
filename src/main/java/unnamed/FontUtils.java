package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.ArrayList;

/**
 * Loads the text screen's fonts from the assets.
 */
public final class FontUtils {
    /**
     * Adds the font at the asset path to the list. A font that cannot be read is logged and left
     * out, so the list can be shorter than the number of calls.
     */
    public static void addFont(Context context, String asset, ArrayList<Typeface> typefaces) {
        try {
            typefaces.add(Typeface.createFromAsset(context.getAssets(), asset));
        } catch (RuntimeException e) {
            Log.e("FontUtils", "Cannot load " + asset, e);
        }
    }
}
