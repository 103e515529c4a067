package com.igexin.a.a.b.a.a;

import com.igexin.a.a.c.a;

class f implements com.igexin.a.a.b.a.a.a.b {

    /**
     * Reader callbacks: a message read is an answer, and a read error forces a disconnect.
     */
    final d manager;

    f(d manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object message) {
        // Only the message's class name is passed on, and the message itself is dropped.
        manager.a(message.getClass().getName());
    }

    @Override
    public void a(com.igexin.a.a.b.e res) {
        manager.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception e) {
        a.b("SocketManager|read exception : " + e.toString());
        // Reached only when the reader was not stopped.
        manager.b();
    }

}
