// Stand-in for the ad SDK's task queue: the current task and the waiting ones.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import unnamed.QueuedTask;

public class tl {
    public QueuedTask d;
    public final Deque<QueuedTask> c = new ArrayDeque<>();
    public int e;

    // Takes the head of the queue as the current task.
    public void a() {
        d = c.pollFirst();
    }
}
