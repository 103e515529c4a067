package com.igexin.a.a.b.a.a;

/**
 * A task to send: its content c and, when y > 0 and D is set, y seconds to wait for its answer;
 * run() is what follows that answer.
 */
public class k implements Runnable {
    public Object c;
    public int y;
    public com.igexin.a.a.b.a.a.a.e D;

    /** When it was sent; 0 while it waits for no answer. */
    public volatile long x;

    public void b(long time) {
        // Once this is set, the answer is due at time + y * 1000 ms.
        x = time;
    }

    public void o() {
        x = 0;
    }

    @Override
    public void run() {
    }
}
