/*
 * Forwards a click to the held activity's onBackPressed, so one listener class can serve the back
 * button of any screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back button of a screen: a click does what the system back key does there.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
