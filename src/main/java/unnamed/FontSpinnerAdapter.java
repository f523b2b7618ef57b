/*
 * Serves the typefaces list to a spinner. Count, item and id come straight from the list and its
 * positions, and each row is a reused or new text view styled in code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the font spinner: the same label drawn once in each font.
 */
public class FontSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Typeface> typefaces;
    public final String label;

    public FontSpinnerAdapter(Context context, ArrayList<Typeface> typefaces, String label) {
        this.context = context;
        this.typefaces = typefaces;
        this.label = label;
    }

    @Override
    public int getCount() {
        return typefaces.size();
    }

    @Override
    public Object getItem(int position) {
        return typefaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The old row is reused only if it is a TextView. Every property is set again, so a
        // recycled row never shows the previous font.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp of padding, which is 16 pixels at density 2.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        // A size of 20 is in sp, the default unit for TextView.
        row.setTextSize(20);
        row.setTextColor(Color.WHITE);
        row.setBackgroundColor(0xFF303030);
        row.setText(label);
        row.setTypeface(typefaces.get(position));
        return row;
    }
}
