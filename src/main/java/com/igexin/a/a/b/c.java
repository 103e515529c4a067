package com.igexin.a.a.b;

import android.os.Handler;
import android.os.Looper;

import com.igexin.a.a.b.a.a.k;

/**
 * Task runner: each task on a thread of its own, and the socket manager's one alarm, which
 * disconnects when it goes off.
 */
public class c {
    private static final c a_4 = new c();
    private final Handler b_4 = new Handler(Looper.getMainLooper());
    private final Runnable c_4 = new Runnable() {
        @Override
        public void run() {
            com.igexin.a.a.b.a.a.d.a().d();
        }
    };

    public static c c() {
        return a_4;
    }

    public void a(e task, boolean daemon) {
        Thread thread = new Thread(task);
        thread.setDaemon(daemon);
        thread.start();
    }

    /** Runs what follows the answer of a timed task. */
    public void a(k task) {
        new Thread(task).start();
    }

    /** Arms the alarm for that wall-clock time. */
    public void b(long time) {
        f();
        b_4.postDelayed(c_4, time - System.currentTimeMillis());
    }

    /** Cancels the alarm. */
    public void f() {
        b_4.removeCallbacks(c_4);
    }
}
