// Stand-in for the ad SDK's success handler of a promise.
package unnamed;

public interface SuccessHandler<T> {
    void onSuccess(T result);
}
