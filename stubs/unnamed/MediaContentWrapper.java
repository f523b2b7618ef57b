// Stand-in for the ad SDK's media content: the image a MediaView shows.
package unnamed;

import android.graphics.drawable.Drawable;

public class MediaContentWrapper {
    public final Drawable drawable;

    public MediaContentWrapper(Drawable drawable) {
        this.drawable = drawable;
    }
}
