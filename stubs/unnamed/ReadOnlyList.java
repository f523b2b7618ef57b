// Stand-in for the player's immutable list.
package unnamed;

import java.util.AbstractList;

public class ReadOnlyList<E> extends AbstractList<E> {
    private final Object[] items;

    public ReadOnlyList(E... items) {
        this.items = items.clone();
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
