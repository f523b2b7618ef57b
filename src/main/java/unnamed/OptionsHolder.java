/*
 * Declares an empty generic class with type parameter O and no members.
 */
package unnamed;

public class OptionsHolder<O> {
}
