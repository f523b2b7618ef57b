package unnamed;

import android.view.View;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.EffectActivity;

/**
 * Back button of the effect screen: does what the system back key does there.
 */
public class BackClickListener2 implements View.OnClickListener {
    public final EffectActivity activity;

    public BackClickListener2(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
