// Stand-in for the ad SDK's media view: shows the native ad's main image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.MediaContentWrapper;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces what the view shows; null shows nothing. */
    public void setMediaContent(MediaContentWrapper content) {
        // Shows only the content's drawable, centre-cropped; the SDK's view can also play video.
        removeAllViews();
        if (content != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageDrawable(content.drawable);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
