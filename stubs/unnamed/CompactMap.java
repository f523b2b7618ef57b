/*
 * Stand-in for the collection library's compact array map: a plain HashMap does the work.
 */
package unnamed;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
}
