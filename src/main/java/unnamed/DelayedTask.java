/*
 * Clears AppState.saving first, then sets the result by whether the static savedBitmap is set, and
 * finishes. The flag is cleared even when the result is cancelled.
 */
package unnamed;

import android.app.Activity;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;

/**
 * Ends a save on the effect screen: hands EffectActivity.savedBitmap back to the editor
 * (RESULT_OK when there is one) and closes the screen.
 */
public class DelayedTask implements Runnable {
    public final EffectActivity activity;

    public DelayedTask(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppState.saving = false;
        activity.setResult(EffectActivity.savedBitmap != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
