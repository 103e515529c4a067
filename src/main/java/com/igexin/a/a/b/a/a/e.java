package com.igexin.a.a.b.a.a;

import com.igexin.a.a.c.a;

import java.net.Socket;

class e implements com.igexin.a.a.b.a.a.a.d {

    /**
     * Connect task callbacks: a new socket is set up, and the end of an attempt resets the
     * disconnect guard before the manager hears of it.
     */
    final d manager;

    e(d manager) {
        this.manager = manager;
    }

    @Override
    public void a(Socket socket) {
        // This runs on the connect task's thread, so the socket is passed on as the object of
        // message 2.
        manager.n.obtainMessage(2, socket).sendToTarget();
    }

    @Override
    public void a(com.igexin.a.a.b.e res) {
        manager.n.sendEmptyMessage(1);
        manager.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception e) {
        // The error is only logged here, because the end callback still follows.
        a.b("SocketManager|connect exception : " + e.toString());
    }

}
