package com.igexin.a.a.b;

/**
 * A task on a thread of its own: the connect task, the reader or the writer.
 */
public abstract class e implements Runnable {
    /** It has ended. */
    public volatile boolean e;
    private volatile boolean f_4;

    /** It was stopped. */
    public boolean g() {
        return f_4;
    }

    /** Stops it. */
    public void h() {
        f_4 = true;
    }
}
