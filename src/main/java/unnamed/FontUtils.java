/*
 * Loads each font from the app's assets and appends it, so list order follows call order, which
 * the font spinner's positions depend on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Loads the text screen's fonts from the assets.
 */
public final class FontUtils {
    /**
     * Adds the font at the asset path to the list.
     */
    public static void addFont(Context context, String asset, ArrayList<Typeface> typefaces) {
        typefaces.add(Typeface.createFromAsset(context.getAssets(), asset));
    }
}
