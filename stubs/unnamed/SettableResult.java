/*
 * Stand-in for the concurrency library's settable future.
 */
package unnamed;

public class SettableResult<V> extends AbstractResult<V> {
    public boolean set(V result) {
        return complete(result);
    }

    public boolean setException(Throwable error) {
        return complete(new Failure(error));
    }
}
