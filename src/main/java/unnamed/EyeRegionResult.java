/*
 * Copies the face box into a Rect and sorts each landmark to the left or right by comparing its x
 * with the box's centre x. The constructor fails unless both sides receive at least one point.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The eye landmarks of one face split into the left and the right eye by their side of the face
 * box centre.
 */
public class EyeRegionResult {
    /** The face box as a Rect of its own, free for the caller to change. */
    public final Rect bounds;
    public final List<FaceLandmark> left = new ArrayList<>();
    public final List<FaceLandmark> right = new ArrayList<>();

    /**
     * @param box left, top, right, bottom of the face box
     * @throws IllegalStateException when either side holds no landmark: both eyes are needed
     */
    public EyeRegionResult(List<FaceLandmark> landmarks, int[] box) {
        // centerX is (left + right) / 2 in integers, so for a box from 100 to 301 the centre is
        // 200 and a point at x 200 goes right.
        bounds = new Rect(box[0], box[1], box[2], box[3]);
        for (FaceLandmark point : landmarks) {
            (point.x < bounds.centerX() ? left : right).add(point);
        }
        if (left.isEmpty() || right.isEmpty()) {
            throw new IllegalStateException("No eyes on both sides of the face box");
        }
    }

    public Collection<FaceLandmark> leftLandmarks() {
        return left;
    }

    public Collection<FaceLandmark> rightLandmarks() {
        return right;
    }
}
