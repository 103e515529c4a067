package com.igexin.a.a.b;

/**
 * One connection's context, handed to the listener.
 */
public class d {
}
