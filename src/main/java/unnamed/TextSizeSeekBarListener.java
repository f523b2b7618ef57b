/*
 * Reacts to every progress change, whether from a user drag or a setProgress call, by updating the
 * activity's size label and the edit field's text size. Touch start and stop are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;

/**
 * Size slider of the text screen: the progress is the text size in sp.
 */
public class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Act_TextEffect activity;

    public TextSizeSeekBarListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label shows progress as a share of the slider's max through formatPercent, not as
        // the sp value.
        activity.textSizeValue.setText(activity.formatPercent(progress, seekBar.getMax()));
        // Progress 0 gives zero-sized text.
        activity.editText.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
