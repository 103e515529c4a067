/*
 * Callback handed to the output-stream worker in d.c(Socket), routing its timed tasks, completions
 * and write errors back to the manager.
 */
package com.igexin.a.a.b.a.a;

import com.igexin.a.a.c.a;

class g implements com.igexin.a.a.b.a.a.a.c {

    final d manager;

    g(d manager) {
        this.manager = manager;
    }

    @Override
    public void a(k task) {
        manager.b(task);
    }

    @Override
    public void a(com.igexin.a.a.b.e res) {
        // Code 3 makes the handler run disconnect handling only once i() reports every worker
        // stopped.
        manager.n.sendEmptyMessage(3);
    }

    @Override
    public void a(Exception e) {
        a.b("SocketManager|write exception : " + e.toString());
        manager.b();
    }

}
