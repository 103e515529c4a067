package com.igexin.a.a.b.a.a;

/**
 * Reader: reads message after message through the listener until it is stopped or reading fails.
 */
class j extends com.igexin.a.a.b.e {

    m i;
    volatile com.igexin.a.a.b.b j;
    final com.igexin.a.a.b.d k_4;
    com.igexin.a.a.b.a.a.a.b a_4;

    j(m in, com.igexin.a.a.b.b listener, com.igexin.a.a.b.d context) {
        this.i = in;
        this.j = listener;
        this.k_4 = context;
    }

    void a(com.igexin.a.a.b.a.a.a.b callback) {
        this.a_4 = callback;
    }

    @Override
    public void run() {
        try {
            while (!g()) {
                a_4.a(j.a(i, k_4));
            }
        } catch (Exception x) {
            if (!g()) {
                a_4.a(x);
            }
        }
        e = true;
        a_4.a(this);
    }
}
