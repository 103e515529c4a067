package com.igexin.a.a.b.a.a.a;

/**
 * Callbacks of the reader: a message read, its end, a read error.
 */
public interface b {
    void a(Object message);

    /**
     * Called once when the reader ends, after its last message or error.
     */
    void a(com.igexin.a.a.b.e res);

    void a(Exception e);
}
