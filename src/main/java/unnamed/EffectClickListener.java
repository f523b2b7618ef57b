/*
 * Passes the clicked view to the effect screen's saveMemes, which holds the save logic; the
 * listener keeps only the activity reference.
 */
package unnamed;

import android.view.View;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;

/**
 * Save button of the effect screen.
 */
public class EffectClickListener implements View.OnClickListener {
    public final EffectActivity activity;

    public EffectClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveMemes(view);
    }
}
