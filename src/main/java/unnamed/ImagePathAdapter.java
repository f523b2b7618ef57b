/*
 * Supplies a grid with one thumbnail cell per string in paths. getCount and getItem read the given
 * list directly, so it stays the data source and its changes show after notifyDataSetChanged.
 * getView reuses a recycled ImageView when the grid hands one back, and it decodes the path again
 * on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid cells of My Creation: one square thumbnail per image path of the list.
 */
public class ImagePathAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> paths;
    // Cell side in pixels (120 dp).
    public final int size;

    public ImagePathAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        // For example, density 2.0 gives 240 pixels and density 1.5 gives exactly 180; the cast
        // truncates any fraction.
        size = (int) (120 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled cell already carries its layout params and scale type, so only new cells are
        // set up here.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Decoded to the cell width, not at full resolution.
        imageView.setImageBitmap(new BitmapDecoder().decode(paths.get(position), size));
        return imageView;
    }
}
