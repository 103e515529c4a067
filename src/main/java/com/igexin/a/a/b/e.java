package com.igexin.a.a.b;

/**
 * A task on a thread of its own: the connect task, the reader or the writer.
 */
public abstract class e implements Runnable {
    /** It has ended. */
    public volatile boolean e;
    /**
     * Kept apart from e: a stop is something asked for, while e marks that the task has ended.
     */
    private volatile boolean stopped;

    /** It was stopped. */
    public boolean g() {
        return stopped;
    }

    /** Stops it. */
    public void h() {
        stopped = true;
    }
}
