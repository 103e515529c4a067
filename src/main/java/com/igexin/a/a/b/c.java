package com.igexin.a.a.b;

import android.os.Handler;
import android.os.Looper;

import com.igexin.a.a.b.a.a.k;

/**
 * Task runner: each task on a thread of its own, and the socket manager's one alarm, which
 * disconnects when it goes off.
 */
public class c {
    private static final c instance = new c();
    /**
     * The main looper is used, so the alarm runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable alarm = new Runnable() {
        @Override
        public void run() {
            com.igexin.a.a.b.a.a.d.a().d();
        }
    };

    public static c c() {
        return instance;
    }

    public void a(e task, boolean daemon) {
        Thread thread = new Thread(task);
        // Daemon threads do not keep the process alive.
        thread.setDaemon(daemon);
        thread.start();
    }

    /** Runs what follows the answer of a timed task. */
    public void a(k task) {
        new Thread(task).start();
    }

    /** Arms the alarm for that wall-clock time. */
    public void b(long time) {
        // Any armed alarm is cancelled first, so at most one is ever pending.
        f();
        // A time already past gives a negative delay, and the Handler then runs the alarm as soon
        // as it can.
        handler.postDelayed(alarm, time - System.currentTimeMillis());
    }

    /** Cancels the alarm. */
    public void f() {
        handler.removeCallbacks(alarm);
    }
}
