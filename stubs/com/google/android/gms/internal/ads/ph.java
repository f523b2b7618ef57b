// Stand-in for the ad SDK's callback pair: success and failure handlers.
package com.google.android.gms.internal.ads;

import unnamed.CompletionCallback;
import unnamed.FailureHandler;
import unnamed.SuccessHandler;

public class ph implements CompletionCallback {
    private final SuccessHandler success;
    private final FailureHandler failure;

    public ph(SuccessHandler success, FailureHandler failure) {
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void onSuccess(Object result) {
        success.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable cause) {
        failure.onFailure(cause);
    }
}
