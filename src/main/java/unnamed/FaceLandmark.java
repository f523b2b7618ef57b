/*
 * An immutable integer point used for eye contours. select thins a contour by stepping through it.
 * filterRound builds a ring outline by smoothing the contour, pushing it outwards, and then
 * walking back along the original points.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One landmark point in bitmap pixels. An eye is given as its contour points ordered by angle
 * around the eye centre; the statics derive the thinner and the widened lists the eye effects draw.
 */
public class FaceLandmark {
    public final int x, y;

    public FaceLandmark(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Every step-th point from the start, at most max of them. With wrap the walk goes on past the
     * end of the list from its start until max points are taken; without it, it stops at the end.
     * Sixteen points with step 2 give the eight points at even positions.
     */
    public static List<FaceLandmark> select(List<FaceLandmark> points, int step, int max, boolean wrap) {
        List<FaceLandmark> result = new ArrayList<>();
        // With wrap, only an empty list stops the loop before max is reached. For example, step 3
        // over five points with max 4 gives indices 0, 3, 6 and 9, which wrap to points 0, 3, 1
        // and 4.
        for (int i = 0; result.size() < max && (wrap ? !points.isEmpty() : i < points.size()); i += step) {
            result.add(points.get(i % points.size()));
        }
        return result;
    }

    /**
     * A ring round the contour as one closed outline: the contour rounded by passes of
     * neighbour averaging and pushed away from its centre by percent of its width, then the
     * contour itself in reverse order. Filled with the non-zero rule, the ring covers the skin
     * round the eye and leaves the eye itself open.
     */
    public static List<FaceLandmark> filterRound(List<FaceLandmark> points, int passes, int percent) {
        int n = points.size();
        float[] xs = new float[n], ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = points.get(i).x;
            ys[i] = points.get(i).y;
        }
        for (int pass = 0; pass < passes; pass++) {
            float[] x = xs.clone(), y = ys.clone();
            for (int i = 0; i < n; i++) {
                // Weights 1, 2, 1 over each point and its two neighbours, wrapping at the ends;
                // reading from the copies stops a pass from using values it has just changed.
                xs[i] = (x[(i + n - 1) % n] + 2 * x[i] + x[(i + 1) % n]) / 4;
                ys[i] = (y[(i + n - 1) % n] + 2 * y[i] + y[(i + 1) % n]) / 4;
            }
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, cx = 0, cy = 0;
        for (int i = 0; i < n; i++) {
            minX = Math.min(minX, xs[i]);
            maxX = Math.max(maxX, xs[i]);
            cx += xs[i] / n;
            cy += ys[i] / n;
        }
        // The push is a share of the smoothed width: a contour 80 pixels wide at percent 25 moves
        // each point 20 pixels outwards.
        float grow = (maxX - minX) * percent / 100f;
        List<FaceLandmark> ring = new ArrayList<>();
        // Both walks take n+1 steps and repeat their first point, so each half closes on itself
        // before the other starts.
        for (int i = 0; i <= n; i++) {
            // The length is at least 1, so a point exactly on the centre causes no division by
            // zero and simply stays put.
            float dx = xs[i % n] - cx, dy = ys[i % n] - cy, length = Math.max(1f, (float) Math.hypot(dx, dy));
            ring.add(new FaceLandmark(Math.round(xs[i % n] + dx * grow / length), Math.round(ys[i % n] + dy * grow / length)));
        }
        for (int i = n; i >= 0; i--) {
            ring.add(points.get(i % n));
        }
        return ring;
    }
}
