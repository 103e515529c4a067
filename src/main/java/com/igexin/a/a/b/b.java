package com.igexin.a.a.b;

import com.igexin.a.a.b.a.a.m;
import com.igexin.a.a.b.a.a.n;

/**
 * How messages cross the connection; handed in by the socket manager's caller.
 */
public interface b {
    /** Reads the next message; throws at the end of the input. */
    Object a(m in, d context) throws Exception;

    /** Writes a task's content. */
    void a(n out, Object content, d context) throws Exception;
}
