/*
 * Keeps the text field's shadow radius and the percent label in step with the blur slider; only
 * progress changes act.
 */
package unnamed;

import android.widget.EditText;
import android.widget.SeekBar;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;

/**
 * Shadow blur slider of the text screen: the progress is the shadow radius; offsets and colour stay.
 */
public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Act_TextEffect activity;

    public BlurSeekBarListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.blurValue.setText(activity.formatPercent(progress, seekBar.getMax()));
        EditText et = activity.editText;
        // The other shadow values are read back from the field so only the radius changes.
        // Progress 0 removes the shadow, because a zero radius draws none.
        et.setShadowLayer(progress, et.getShadowDx(), et.getShadowDy(), et.getShadowColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
