// Stand-in for the ad SDK's batch completion: reports the outcome, then finishes the runner.
package com.google.android.gms.internal.ads;

import unnamed.CompletionCallback;
import unnamed.TaskRunner;

public class mq<V> implements CompletionCallback {
    private final TaskRunner runner;
    private final CompletionCallback callback;

    public mq(TaskRunner runner, CompletionCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
        TaskRunner.finish(runner);
    }

    @Override
    public void onFailure(Throwable cause) {
        callback.onFailure(cause);
        TaskRunner.finish(runner);
    }
}
