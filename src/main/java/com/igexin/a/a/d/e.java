package com.igexin.a.a.d;

/**
 * Settings of the push connection.
 */
public class e {
    /** The push server's host and port. */
    public static String a = "localhost";
    /**
     * These values are read on every connect attempt, so a change applies to the next one.
     */
    public static int b;

    /** Milliseconds added to each alarm. */
    public static long v = 2000;

    /** Milliseconds before a later reconnect. */
    public static long w = 10000;
}
