/*
 * Stand-in for an outside colour picker dialog: hue, saturation and value sliders over a preview
 * swatch; OK reports the colour, Cancel reports the cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog {
    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    public final AlertDialog dialog;
    // Hue 0..360, saturation and value 0..1, as Color.HSVToColor takes them.
    public final float[] hsv = new float[3];
    public final View preview;

    public ColorPickerDialog(Context context, int color, OnColorPickedListener listener) {
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        preview.setBackgroundColor(getColor());
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density));
        for (int i = 0; i < 3; i++) {
            final int index = i;
            final float max = i == 0 ? 360f : 1f;
            SeekBar bar = new SeekBar(context);
            bar.setMax(i == 0 ? 360 : 100);
            bar.setProgress(Math.round(hsv[i] * bar.getMax() / max));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    hsv[index] = progress * max / seekBar.getMax();
                    preview.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onColorPicked(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    // The colour the sliders show, fully opaque.
    public int getColor() {
        return Color.HSVToColor(hsv);
    }
}
