// Stand-in for the SDK's remote creator: turns a binder into the remote interface.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public abstract class RemoteCreator<T> {
    /**
     * Ignores the class name, which the SDK's creator loads from the remote context.
     */
    protected RemoteCreator(String implClassName) {
    }

    protected abstract T a(IBinder binder);
}
