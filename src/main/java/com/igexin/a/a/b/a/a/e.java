package com.igexin.a.a.b.a.a;

import com.igexin.a.a.c.a;

import java.net.Socket;

class e implements com.igexin.a.a.b.a.a.a.d {

    /**
     * Connect task callbacks: a new socket is set up, and the end of an attempt resets the
     * disconnect guard before the manager hears of it.
     */
    final d a_4;

    e(d manager) {
        this.a_4 = manager;
    }

    @Override
    public void a(Socket socket) {
        a_4.n.obtainMessage(2, socket).sendToTarget();
    }

    @Override
    public void a(com.igexin.a.a.b.e res) {
        a_4.n.sendEmptyMessage(1);
        a_4.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception e) {
        a.b("SocketManager|connect exception : " + e.toString());
    }

}
