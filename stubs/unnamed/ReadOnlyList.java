// Stand-in for the player's immutable list: only its empty lists are used.
package unnamed;

import java.util.AbstractList;

public class ReadOnlyList<E> extends AbstractList<E> {

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
