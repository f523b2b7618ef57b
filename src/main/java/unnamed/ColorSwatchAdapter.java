/*
 * Creates a plain view for each swatch, sized in dp, and paints it at bind time with a new shape
 * drawable in the array's colour. The item count is the array's length, so the list and the array
 * always match.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The colour list: one swatch per colour, in array order, so an item's position indexes the
 * array.
 */
public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.SwatchHolder> {
    /**
     * The array is held, not copied, so later changes to it show after a rebind.
     */
    public final int[] colors;
    /** Round swatches when true, squares otherwise. */
    public final boolean round;

    public ColorSwatchAdapter(int[] colors, boolean round) {
        this.colors = colors;
        this.round = round;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // 36 dp in pixels: on a density 2 screen this is 72 pixels, with 9-pixel margins.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        // A new drawable on every bind means a recycled view never keeps an old colour or shape.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(round ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(colors[position]);
        shape.setStroke(2, 0xFFFFFFFF);
        holder.itemView.setBackground(shape);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(View itemView) {
            super(itemView);
        }
    }
}
