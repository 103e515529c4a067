/*
 * Wraps the socket's output stream for the listener's writes; a() closes it.
 */
package com.igexin.a.a.b.a.a;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The socket's output stream.
 */
public class n extends DataOutputStream {
    n(OutputStream out) {
        super(out);
    }

    void a() throws IOException {
        close();
    }
}
