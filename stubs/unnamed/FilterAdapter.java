/*
 * Stand-in for the GL filter library's filter list adapter: one labelled row per filter type;
 * position 1 is a thin divider, not a filter. A tap reports the row's type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public interface OnFilterChangeListener {
        void onFilterChanged(FilterType type);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public final Context context;
    public final List<FilterType> types;
    public OnFilterChangeListener onFilterSelectListener;

    public FilterAdapter(Context context, List<FilterType> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 1 ? -1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float dp = context.getResources().getDisplayMetrics().density;
        if (viewType == -1) {
            View divider = new View(context);
            divider.setLayoutParams(new ViewGroup.LayoutParams((int) (2 * dp), ViewGroup.LayoutParams.MATCH_PARENT));
            divider.setBackgroundColor(Color.GRAY);
            return new Holder(divider);
        }
        TextView label = new TextView(context);
        label.setLayoutParams(new ViewGroup.LayoutParams((int) (88 * dp), ViewGroup.LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 1) {
            return;
        }
        FilterType type = types.get(position);
        ((TextView) holder.itemView).setText(type.name());
        holder.itemView.setOnClickListener(v -> {
            if (onFilterSelectListener != null) {
                onFilterSelectListener.onFilterChanged(type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
