package com.igexin.a.a.b.a.a.a;

import com.igexin.a.a.b.a.a.k;

/**
 * Timeout handler of a task that waits for its answer; handed in by whoever makes the task.
 */
public interface e {
    /** Whether the answer is overdue. */
    boolean a(long now, k task);

    /** The answer did not come. */
    void a(k task);

    /** Milliseconds left for the answer. */
    long b(long now, k task);
}
