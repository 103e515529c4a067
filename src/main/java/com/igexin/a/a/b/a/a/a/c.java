package com.igexin.a.a.b.a.a.a;

import com.igexin.a.a.b.a.a.k;

/**
 * Callbacks of the writer: a task written, its end, a write error.
 */
public interface c {
    /**
     * Called only after the listener's write has returned.
     */
    void a(k task);

    /**
     * Called once when the writer ends, whether stopped or failed.
     */
    void a(com.igexin.a.a.b.e res);

    void a(Exception e);
}
