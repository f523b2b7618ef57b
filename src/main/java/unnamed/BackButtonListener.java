/*
 * Forwards a click on My Creation's back image to the activity's onBackPressed, so any back
 * handling there also runs for the image.
 */
package unnamed;

import android.view.View;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation.MyCreationActivity;

/**
 * My Creation's back image: takes the same path as the back press.
 */
public class BackButtonListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public BackButtonListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
