// Stand-in for the SDK's remote creator: turns a binder into the remote interface.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public abstract class RemoteCreator<T> {
    public final String implClassName;

    protected RemoteCreator(String implClassName) {
        this.implClassName = implClassName;
    }

    protected abstract T a(IBinder binder);
}
