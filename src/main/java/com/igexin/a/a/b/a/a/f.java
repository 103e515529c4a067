package com.igexin.a.a.b.a.a;

import com.igexin.a.a.c.a;

class f implements com.igexin.a.a.b.a.a.a.b {

    /**
     * Reader callbacks: a message read is an answer, and a read error forces a disconnect.
     */
    final d a_4;

    f(d manager) {
        this.a_4 = manager;
    }

    @Override
    public void a(Object message) {
        a_4.a(message.getClass().getName());
    }

    @Override
    public void a(com.igexin.a.a.b.e res) {
        a_4.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception e) {
        a.b("SocketManager|read exception : " + e.toString());
        a_4.b();
    }

}
