package com.igexin.a.a.b.a.a.a;

import java.net.Socket;

/**
 * Callbacks of the connect task: the socket opened, the attempt ended (failed or not), an error.
 */
public interface d {
    void a(Socket socket);

    /**
     * Called once per attempt, after the socket or the error callback.
     */
    void a(com.igexin.a.a.b.e res);

    void a(Exception e);
}
