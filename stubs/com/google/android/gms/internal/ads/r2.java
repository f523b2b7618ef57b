// Stand-in for the ad SDK's future helpers: immediate, catching and chained futures.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import unnamed.AdFuture;
import unnamed.ChainStep;
import unnamed.ErrorForwarder;
import unnamed.PayloadBuffer;

public final class r2 {
    public static AdFuture a(Object value) {
        jf<Object> future = new jf<>();
        future.set(value);
        return future;
    }

    // Mirrors input, except that a failure of the given type is replaced by the handler's future.
    public static AdFuture o(AdFuture input, Class<Throwable> type, ErrorForwarder handler, Executor executor) {
        jf<Object> out = new jf<>();
        input.b(() -> {
            try {
                out.set(input.get());
            } catch (ExecutionException e) {
                if (type.isInstance(e.getCause())) {
                    follow(() -> handler.apply(e.getCause()), out);
                } else {
                    out.c(e.getCause());
                }
            }
        }, executor);
        return out;
    }

    // Once input succeeds, takes the outcome of the future the step returns for its value.
    public static AdFuture q(AdFuture input, ChainStep step, Executor executor) {
        jf<Object> out = new jf<>();
        input.b(() -> {
            try {
                Object value = input.get();
                follow(() -> step.apply(value), out);
            } catch (ExecutionException e) {
                out.c(e.getCause());
            }
        }, executor);
        return out;
    }

    // Stand-in: caption payloads are not parsed, so nothing reaches the outputs.
    public static void b(long timeUs, PayloadBuffer buffer, qz[] outputs) {
    }

    private interface Next {
        AdFuture make();
    }

    private static void follow(Next next, jf<Object> out) {
        AdFuture source;
        try {
            source = next.make();
        } catch (RuntimeException e) {
            out.c(e);
            return;
        }
        source.b(() -> {
            try {
                out.set(source.get());
            } catch (ExecutionException e) {
                out.c(e.getCause());
            }
        }, Runnable::run);
    }
}
