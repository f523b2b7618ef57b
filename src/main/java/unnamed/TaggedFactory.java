/*
 * Holds only an int tag, set once in the constructor, and has no behaviour of its own.
 */
package unnamed;

// Tag-selected role object; the tag is fixed by the constructor.
public final class TaggedFactory {
    public final int tag;

    public TaggedFactory(int tag) {
        this.tag = tag;
    }
}
