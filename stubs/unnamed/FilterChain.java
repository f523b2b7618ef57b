/*
 * Stand-in for the GL filter library's filter group: keeps its filters (image filters, effect
 * filters, nested chains) in drawing order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FilterChain {
    public final List<Object> filters = new ArrayList<>();

    public void addFilter(Object filter) {
        filters.add(filter);
    }

    // Replaces the last filter, or adds the filter to an empty chain.
    public void switchLastFilter(Object filter) {
        if (!filters.isEmpty()) {
            filters.remove(filters.size() - 1);
        }
        filters.add(filter);
    }
}
