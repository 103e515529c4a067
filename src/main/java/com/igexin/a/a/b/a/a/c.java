package com.igexin.a.a.b.a.a;

import java.net.Socket;

/**
 * Connect task: opens a socket to the push server and hands it on; its end is reported whether the
 * attempt failed or not.
 */
class c extends com.igexin.a.a.b.e {

    final com.igexin.a.a.b.a.a.a.d callback;

    c(com.igexin.a.a.b.a.a.a.d callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Host and port are read on every attempt, and this call blocks until it connects or
            // fails.
            callback.a(new Socket(com.igexin.a.a.d.e.a, com.igexin.a.a.d.e.b));
        } catch (Exception x) {
            callback.a(x);
        }
        // Set before the end callback, which follows whether or not the socket opened.
        e = true;
        callback.a(this);
    }
}
