/*
 * Keeps the text field's colour alpha and the percent label in step with the slider; only progress
 * changes act, and touch start and stop do nothing.
 */
package unnamed;

import android.widget.EditText;
import android.widget.SeekBar;

import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Filter.TextDemo_New.Act_TextEffect;

/**
 * Alpha slider of the text screen (0..255): sets the alpha of the text colour and the percent label.
 */
public class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Act_TextEffect activity;

    public AlphaSeekBarListener(Act_TextEffect activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.alphaValue.setText(activity.formatPercent(progress, seekBar.getMax()));
        EditText et = activity.editText;
        // Progress goes into the top byte and the RGB bits are kept: progress 128 on 0xFF336699
        // gives 0x80336699. This relies on the slider's range staying within 0..255.
        et.setTextColor((progress << 24) | (et.getCurrentTextColor() & 0xFFFFFF));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
