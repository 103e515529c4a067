/*
 * Wraps the socket's input stream for the listener's reads; a() closes it.
 */
package com.igexin.a.a.b.a.a;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The socket's input stream.
 */
public class m extends DataInputStream {
    m(InputStream in) {
        super(in);
    }

    void a() throws IOException {
        close();
    }
}
