/*
 * Stand-in for a face detector: takes the two darkest blobs in the upper half of the image as the
 * eyes, and returns points around each eye and a face box around both. A plain image gives none.
 */
package facefinder;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public final class DarkEyeFinder {
    /** Points taken around each eye. */
    public static final int EYE_POINTS = 16;
    /** A pixel belongs to a blob when it is this much darker than the mean of the upper half. */
    private static final int DARKER_BY = 60;

    /** A found face: its box, and EYE_POINTS points around each eye, the eye with the smaller x first. */
    public static final class Face {
        public final Rect box;
        public final List<Point> points;

        Face(Rect box, List<Point> points) {
            this.box = box;
            this.points = points;
        }
    }

    /** Returns the face in image, or null when fewer than two dark blobs are found. */
    public static Face find(Bitmap image) {
        int width = image.getWidth();
        int half = image.getHeight() / 2;
        // Works on a grid of at most about 160 columns.
        int step = Math.max(1, width / 160);
        int gw = width / step;
        int gh = half / step;
        if (gw == 0 || gh == 0) {
            return null;
        }
        int[] pixels = new int[width * half];
        image.getPixels(pixels, 0, width, 0, 0, width, half);
        int[] lum = new int[gw * gh];
        long sum = 0;
        for (int i = 0; i < lum.length; i++) {
            int c = pixels[(i / gw) * step * width + (i % gw) * step];
            lum[i] = (((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114) / 1000;
            sum += lum[i];
        }
        int threshold = (int) (sum / lum.length) - DARKER_BY;

        // Each blob: cell count, luminance sum, x sum, y sum, min x, max x, min y, max y.
        List<int[]> blobs = new ArrayList<>();
        boolean[] seen = new boolean[lum.length];
        int[] stack = new int[lum.length];
        for (int start = 0; start < lum.length; start++) {
            if (seen[start] || lum[start] >= threshold) {
                continue;
            }
            int[] b = {0, 0, 0, 0, gw, 0, gh, 0};
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int i = stack[--top];
                int x = i % gw;
                int y = i / gw;
                b[0]++;
                b[1] += lum[i];
                b[2] += x;
                b[3] += y;
                b[4] = Math.min(b[4], x);
                b[5] = Math.max(b[5], x);
                b[6] = Math.min(b[6], y);
                b[7] = Math.max(b[7], y);
                int[] next = {x > 0 ? i - 1 : -1, x < gw - 1 ? i + 1 : -1, y > 0 ? i - gw : -1, y < gh - 1 ? i + gw : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && lum[n] < threshold) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
            // Single cells are noise.
            if (b[0] > 1) {
                blobs.add(b);
            }
        }
        if (blobs.size() < 2) {
            return null;
        }
        // Darkest mean first.
        blobs.sort((a, b) -> Double.compare((double) a[1] / a[0], (double) b[1] / b[0]));
        int[] first = blobs.get(0);
        int[] second = blobs.get(1);
        if (second[2] / second[0] < first[2] / first[0]) {
            int[] t = first;
            first = second;
            second = t;
        }

        List<Point> points = new ArrayList<>();
        int[][] eyes = {first, second};
        int[] cx = new int[2];
        int[] cy = new int[2];
        int[] rx = new int[2];
        for (int e = 0; e < 2; e++) {
            int[] b = eyes[e];
            cx[e] = b[2] * step / b[0];
            cy[e] = b[3] * step / b[0];
            rx[e] = Math.max(2, (b[5] - b[4] + 1) * step / 2);
            int ry = Math.max(2, (b[7] - b[6] + 1) * step / 2);
            for (int k = 0; k < EYE_POINTS; k++) {
                double a = 2 * Math.PI * k / EYE_POINTS;
                points.add(new Point(
                        Math.min(width - 1, Math.max(0, (int) Math.round(cx[e] + rx[e] * Math.cos(a)))),
                        Math.min(image.getHeight() - 1, Math.max(0, (int) Math.round(cy[e] + ry * Math.sin(a))))));
            }
        }
        // The face reaches half the eye distance beside the eyes, one distance above and two below.
        int d = Math.max(1, cx[1] - cx[0]);
        Rect box = new Rect(
                Math.max(0, cx[0] - rx[0] - d / 2),
                Math.max(0, Math.min(cy[0], cy[1]) - d),
                Math.min(width, cx[1] + rx[1] + d / 2),
                Math.min(image.getHeight(), Math.max(cy[0], cy[1]) + 2 * d));
        return new Face(box, points);
    }
}
