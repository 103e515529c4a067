package com.igexin.a.a.b.a.a;

/**
 * Writer: takes the tasks from the manager's queue, waiting while it is empty, and writes each
 * through the listener until it is stopped or writing fails.
 */
class l extends com.igexin.a.a.b.e {

    n j;
    volatile com.igexin.a.a.b.b i;
    final com.igexin.a.a.b.d context;
    com.igexin.a.a.b.a.a.a.c callback;

    l(n out, com.igexin.a.a.b.b listener, com.igexin.a.a.b.d context) {
        this.j = out;
        this.i = listener;
        this.context = context;
    }

    void a(com.igexin.a.a.b.a.a.a.c callback) {
        this.callback = callback;
    }

    /** Stops it and wakes its wait for a task. */
    @Override
    public void h() {
        // The stop is set before the wake-up, so the woken loop sees it and ends.
        super.h();
        d manager = d.a();
        manager.lock.lock();
        try {
            // Without this signal, a writer waiting on an empty queue would not notice the stop
            // until a task came.
            manager.b.signalAll();
        } finally {
            manager.lock.unlock();
        }
    }

    @Override
    public void run() {
        d manager = d.a();
        try {
            while (true) {
                k task = null;
                manager.lock.lock();
                try {
                    // The stop is checked before each poll, so a stopped writer leaves the
                    // remaining tasks queued. The loop also waits again after a wake-up that finds
                    // nothing queued.
                    while (!g() && (task = manager.sendQueue.poll()) == null) {
                        manager.b.await();
                    }
                } finally {
                    manager.lock.unlock();
                }
                // The task is null only when the writer was stopped.
                if (task == null) {
                    break;
                }
                // The write happens outside the lock, so queuing tasks is not held up by a slow
                // write.
                i.a(j, task.c, context);
                callback.a(task);
            }
        } catch (Exception x) {
            if (!g()) {
                callback.a(x);
            }
        }
        // Set before the end callback, which comes whether the writer stopped or failed.
        e = true;
        callback.a(this);
    }
}
