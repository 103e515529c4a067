package com.igexin.a.a.b.a.a;

/**
 * Writer: takes the tasks from the manager's queue, waiting while it is empty, and writes each
 * through the listener until it is stopped or writing fails.
 */
class l extends com.igexin.a.a.b.e {

    n j;
    volatile com.igexin.a.a.b.b i;
    final com.igexin.a.a.b.d k_4;
    com.igexin.a.a.b.a.a.a.c a_4;

    l(n out, com.igexin.a.a.b.b listener, com.igexin.a.a.b.d context) {
        this.j = out;
        this.i = listener;
        this.k_4 = context;
    }

    void a(com.igexin.a.a.b.a.a.a.c callback) {
        this.a_4 = callback;
    }

    /** Stops it and wakes its wait for a task. */
    @Override
    public void h() {
        super.h();
        d manager = d.a();
        manager.a_4.lock();
        try {
            manager.b.signalAll();
        } finally {
            manager.a_4.unlock();
        }
    }

    @Override
    public void run() {
        d manager = d.a();
        try {
            while (true) {
                k task = null;
                manager.a_4.lock();
                try {
                    while (!g() && (task = manager.c_3.poll()) == null) {
                        manager.b.await();
                    }
                } finally {
                    manager.a_4.unlock();
                }
                if (task == null) {
                    break;
                }
                i.a(j, task.c, k_4);
                a_4.a(task);
            }
        } catch (Exception x) {
            if (!g()) {
                a_4.a(x);
            }
        }
        e = true;
        a_4.a(this);
    }
}
