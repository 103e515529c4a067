/*
 * Reader task: it reads one message at a time through the listener and hands each to the callback
 * until it is stopped or a read fails, then marks itself ended and reports that end.
 */
package com.igexin.a.a.b.a.a;

/**
 * Reader: reads message after message through the listener until it is stopped or reading fails.
 */
class j extends com.igexin.a.a.b.e {

    m i;
    volatile com.igexin.a.a.b.b j;
    final com.igexin.a.a.b.d context;
    com.igexin.a.a.b.a.a.a.b callback;

    j(m in, com.igexin.a.a.b.b listener, com.igexin.a.a.b.d context) {
        this.i = in;
        this.j = listener;
        this.context = context;
    }

    void a(com.igexin.a.a.b.a.a.a.b callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            while (!g()) {
                // The listener is read again from the volatile field on each pass, so one set in
                // the meantime handles the next message.
                callback.a(j.a(i, context));
            }
        } catch (Exception x) {
            // Once stopped, a failing read is not reported as an error; only the end is.
            if (!g()) {
                callback.a(x);
            }
        }
        e = true;
        callback.a(this);
    }
}
