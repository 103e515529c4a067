package com.igexin.push.core.a;

import android.os.Handler;
import android.os.Looper;

import com.igexin.a.a.b.a.a.d;

/**
 * The push core, as far as the socket manager needs it: it reconnects, at once or after the
 * reconnect delay.
 */
public class e {
    private static final e instance = new e();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static e a() {
        return instance;
    }

    public void e(boolean immediately) {
        // The reconnect is posted even with zero delay, so it never runs inside the caller's own
        // call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                d.a().c();
            }
        }, immediately ? 0 : com.igexin.a.a.d.e.w);
    }

    /** Hears that the connection went up or down; when down, it reconnects after the delay. */
    public void b(boolean connected) {
        // Hearing that the connection is up does nothing.
        if (!connected) {
            e(false);
        }
    }
}
