// Stand-in for the ad SDK's promise listener: moves a promise's state to 1 (done) or -1 (failed).
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CompletionCallback;
import unnamed.TaggedDispatcher;

public class t3 implements CompletionCallback {
    public final Object owner;

    public t3(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        setState(1);
    }

    @Override
    public void onFailure(Throwable cause) {
        setState(-1);
    }

    private void setState(int state) {
        if (owner instanceof TaggedDispatcher) {
            ((AtomicInteger) ((TaggedDispatcher) owner).secondary).set(state);
        }
    }
}
