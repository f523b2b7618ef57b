/*
 * Gives the eye effects their geometry and drawing. Landmark lists become smooth curves or
 * straight-sided outlines, pathRect turns an outline into pixel bounds clipped to the bitmap, and
 * the fill, shadow, liner and lash routines draw onto bitmaps or canvases. The liner and the
 * lashes take their colour from darkest, which samples the image under the eye.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Eye maths: outlines from landmarks, their bounds, and the drawing of the eye effects.
 */
public class BitmapUtils {
    /** Eye tints offered by the colour list; position 5 (blue) is the first tint. */
    public static int[] colors = {0xFF6B3E26, 0xFF2E8B57, 0xFF808A93, 0xFF8E44AD, 0xFF8B5A2B, 0xFF1E90FF, 0xFF20B2AA, 0xFFC0392B};

    /** A smooth closed curve through the midpoints between the points, bending at each point. */
    public static Path toPath(List<FaceLandmark> points) {
        Path path = new Path();
        int n = points.size();
        // The loop runs n+1 times so the last curve returns to the first midpoint. Each quad uses
        // point i as its control and ends halfway to point i+1, so four square corners give a
        // rounded shape through the four edge midpoints.
        for (int i = 0; i <= n; i++) {
            FaceLandmark p = points.get(i % n), next = points.get((i + 1) % n);
            if (i == 0) {
                // Starting at a midpoint rather than a point keeps the join smooth where the curve
                // closes.
                path.moveTo((p.x + next.x) / 2f, (p.y + next.y) / 2f);
            } else {
                path.quadTo(p.x, p.y, (p.x + next.x) / 2f, (p.y + next.y) / 2f);
            }
        }
        path.close();
        return path;
    }

    /** The path's bounds, rounded outwards and kept inside the bitmap. */
    public static Rect pathBounds(Path path, Bitmap bitmap) {
        return pathRect(path, bitmap, 0);
    }

    /** The path's bounds grown by pad on each side, kept inside the bitmap. */
    public static Rect pathRect(Path path, Bitmap bitmap, int pad) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Rect rect = new Rect();
        // roundOut floors left and top and ceils right and bottom, so no partly covered pixel is
        // lost.
        bounds.roundOut(rect);
        // A negative inset grows the rect: pad 4 turns (10,10,20,20) into (6,6,24,24).
        rect.inset(-pad, -pad);
        // Clipping uses the bitmap's size, so padding past an edge is cut off: left 2 with pad 4
        // ends at 0.
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /**
     * The tips of the lashes drawn by drawLines: each point moved away from the contour centre by
     * 0.6 of its distance, kept inside a width by height image.
     */
    public static List<FaceLandmark> scaleLandmarks(List<FaceLandmark> points, int width, int height) {
        // The centre is the plain mean of the points, summed as per-point fractions; an empty list
        // gives an empty result.
        float cx = 0, cy = 0;
        for (FaceLandmark p : points) {
            cx += p.x / (float) points.size();
            cy += p.y / (float) points.size();
        }
        List<FaceLandmark> tips = new ArrayList<>();
        for (FaceLandmark p : points) {
            // Example: with centre (100,50), the point (120,50) goes to 120 + 20 * 0.6 = 132.
            // Results are rounded and clamped to 0..width-1 and 0..height-1.
            tips.add(new FaceLandmark(Math.max(0, Math.min(width - 1, Math.round(p.x + (p.x - cx) * 0.6f))),
                    Math.max(0, Math.min(height - 1, Math.round(p.y + (p.y - cy) * 0.6f)))));
        }
        return tips;
    }

    /** A closed outline with straight sides, filled by the non-zero rule. */
    public static Path toMaskPath(List<FaceLandmark> points) {
        Path path = new Path();
        // The first point is both the start and the first lineTo target, and an empty list throws
        // on get(0).
        path.moveTo(points.get(0).x, points.get(0).y);
        for (FaceLandmark p : points) {
            path.lineTo(p.x, p.y);
        }
        path.close();
        return path;
    }

    /** The mean colour of the pixels in rect. */
    public static int averageColor(Bitmap bitmap, Rect rect) {
        int[] pixels = new int[rect.width() * rect.height()];
        // Reads the rect's pixels as one row-major block whose stride equals the rect width.
        bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        long r = 0, g = 0, b = 0;
        for (int pixel : pixels) {
            r += Color.red(pixel);
            g += Color.green(pixel);
            b += Color.blue(pixel);
        }
        // An empty rect gives n = 1 and so black, with no division by zero. The result is always
        // opaque, because source alpha is ignored.
        int n = Math.max(1, pixels.length);
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /**
     * Fills dst (rect's size) with the skin inside the path darkened by the paint's colour: the
     * path in paint's colour with softened edges, multiplied by the src pixels under it. The path
     * is in src coordinates.
     */
    public static void fillMask(Paint sample, Path path, Rect rect, Bitmap src, Bitmap dst, Paint paint) {
        Canvas canvas = new Canvas(dst);
        // Translating by minus rect.left and minus rect.top maps src coordinates onto dst, so both
        // the path and src land in place.
        canvas.translate(-rect.left, -rect.top);
        // A copy keeps the mask filter off the caller's paint.
        Paint soft = new Paint(paint);
        // The blur radius is a tenth of the rect's shorter side, at least 1: a 60x40 rect blurs by
        // 4.
        soft.setMaskFilter(new BlurMaskFilter(Math.max(1f, Math.min(rect.width(), rect.height()) / 10f), BlurMaskFilter.Blur.NORMAL));
        canvas.drawPath(path, soft);
        // With MULTIPLY, pixels where dst is still transparent stay transparent, so only the
        // blurred path area takes on the darkened skin.
        sample.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(src, 0f, 0f, sample);
        // Reset so the sample paint blends normally on its next use.
        sample.setXfermode(null);
    }

    /**
     * The shadow to lay over the mask's area: the mask's pixels within a blurred copy of the path
     * (in mask coordinates), opaque in step with strength. Null when there is no mask.
     */
    public static Bitmap shadowBitmap(Paint sample, Bitmap mask, Path path, Paint paint, Paint clear, int strength) {
        if (mask == null || mask.isRecycled()) {
            return null;
        }
        // A new bitmap the size of the mask, owned by the caller.
        Bitmap shadow = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadow);
        Paint soft = new Paint(paint);
        // The blur is an eighth of the mask's shorter side: an 80x48 mask blurs by 6.
        soft.setMaskFilter(new BlurMaskFilter(Math.max(1f, Math.min(mask.getWidth(), mask.getHeight()) / 8f), BlurMaskFilter.Blur.NORMAL));
        // Strength 20 gives alpha 140; from 37 up the alpha is capped at 255.
        soft.setAlpha(Math.min(255, strength * 7));
        canvas.drawPath(path, soft);
        // The mask is drawn on top with the caller's clear paint, so that paint's transfer mode
        // decides what of the shadow survives.
        canvas.drawBitmap(mask, 0f, 0f, clear);
        return shadow;
    }

    /**
     * Strokes the path (in offset's coordinates) as a liner in the darkest colour of src within
     * offset, pulled towards black by blend, and lays it onto canvas at offset. Amount sets the
     * liner's opacity.
     */
    public static void drawOutline(Canvas canvas, Paint sample, Bitmap src, Path path, Rect offset, Paint paint, Paint clear, float blend, int amount) {
        // A temporary layer the size of offset; the path must already be in that layer's
        // coordinates.
        Bitmap layer = Bitmap.createBitmap(offset.width(), offset.height(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width is an eighth of the area's height, at least 2: an area 40 tall gives 5.
        stroke.setStrokeWidth(Math.max(2f, offset.height() / 8f));
        layerCanvas.drawPath(path, stroke);
        // clear's colour is overwritten here. Because it is drawn over the whole layer, clear's
        // transfer mode decides how the stroked liner takes on the sampled colour.
        clear.setColor(darkest(src, offset, blend));
        layerCanvas.drawRect(0f, 0f, offset.width(), offset.height(), clear);
        // Amount 50 gives alpha 150, and from 85 up it is fully opaque; sample keeps this alpha
        // after the call.
        sample.setAlpha(Math.min(255, amount * 3));
        canvas.drawBitmap(layer, offset.left, offset.top, sample);
        // The layer is recycled at once, leaving only what was drawn onto canvas.
        layer.recycle();
    }

    /**
     * Draws lashes from the upper side of the contour towards their tips (see scaleLandmarks),
     * two per side between points, strength / 40 of the way, in the darkest colour of the
     * overlay under the contour pulled towards black by blend.
     */
    public static void drawLines(Canvas canvas, Bitmap overlay, List<FaceLandmark> points, List<FaceLandmark> tips, int strength, float blend) {
        // The colour is sampled within the straight-sided outline's bounds, clipped to the
        // overlay.
        Rect area = pathBounds(toMaskPath(points), overlay);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(darkest(overlay, area, blend));
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The lash width is a fiftieth of the area's width, at least 1.5: an area 150 wide gives
        // 3.
        paint.setStrokeWidth(Math.max(1.5f, area.width() / 50f));
        // Strength 20 draws half of each point's distance to its tip, and strength 40 reaches the
        // tip itself.
        float reach = strength / 40f;
        int n = points.size();
        for (int i = 0; i < n; i++) {
            // Indices wrap to the first point, so tips needs at least as many entries as points.
            FaceLandmark p = points.get(i), q = points.get((i + 1) % n), tp = tips.get(i), tq = tips.get((i + 1) % n);
            // t takes the values 0 and 0.5, giving one lash at each point and one halfway to the
            // next.
            for (float t = 0f; t < 1f; t += 0.5f) {
                float x = p.x + (q.x - p.x) * t, y = p.y + (q.y - p.y) * t;
                // The lash direction blends p's tip offset and q's tip offset by the same t as the
                // position.
                float dx = tp.x - p.x + (tq.x - q.x - tp.x + p.x) * t, dy = tp.y - p.y + (tq.y - q.y - tp.y + p.y) * t;
                // Lashes grow only upwards or sideways.
                if (dy <= 0f) {
                    canvas.drawLine(x, y, x + dx * reach, y + dy * reach, paint);
                }
            }
        }
    }

    /** The darkest pixel of rect, mixed with black by blend (0 keeps it, 1 gives black). */
    private static int darkest(Bitmap bitmap, Rect rect, float blend) {
        int[] pixels = new int[rect.width() * rect.height()];
        bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        // Starting from white means a rect that is all white, or empty, gives white before
        // blending.
        int dark = Color.WHITE;
        for (int pixel : pixels) {
            // Darkness is the plain sum of R, G and B; on a tie the first pixel found is kept.
            if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < Color.red(dark) + Color.green(dark) + Color.blue(dark)) {
                dark = pixel;
            }
        }
        // Example: darkest (80,60,40) with blend 0.25 keeps 0.75, giving (60,45,30). The alpha is
        // dropped, so the result is opaque.
        float keep = 1f - blend;
        return Color.rgb((int) (Color.red(dark) * keep), (int) (Color.green(dark) * keep), (int) (Color.blue(dark) * keep));
    }
}
