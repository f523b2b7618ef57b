/*
 * Each call builds a new shader whose colours are random hues at full saturation and value. size
 * is held rather than copied, and MIRROR tiling repeats each gradient back and forth past its
 * ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Random;

/**
 * Gradients over a text box of the given size, each in freshly picked random colours.
 */
public class GradientShaderFactory {
    public final Point size;
    public final Random random = new Random();

    public GradientShaderFactory(Context context, Point size) {
        this.size = size;
    }

    // Left to right, two colours.
    public Shader firstGradient() {
        return new LinearGradient(0, 0, size.x, 0, randomColor(), randomColor(), Shader.TileMode.MIRROR);
    }

    // Top to bottom, three colours.
    public Shader secondGradient() {
        // With null positions, the three colours sit evenly at the top, at half the height and at
        // the full height.
        return new LinearGradient(0, 0, 0, size.y, new int[] {randomColor(), randomColor(), randomColor()},
                null, Shader.TileMode.MIRROR);
    }

    // From the centre outwards; the radius is at least 1, as RadialGradient requires.
    public Shader thirdGradient() {
        float radius = Math.max(1, Math.max(size.x, size.y) / 2f);
        return new RadialGradient(size.x / 2f, size.y / 2f, radius, randomColor(), randomColor(), Shader.TileMode.MIRROR);
    }

    private int randomColor() {
        // A hue from 0 to 359 with saturation and value at 1 gives only vivid pure colours, never
        // grey, black or white.
        return Color.HSVToColor(new float[] {random.nextInt(360), 1f, 1f});
    }
}
