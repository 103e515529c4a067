package com.igexin.a.a.c;

import android.util.Log;

/**
 * The push connection's log.
 */
public class a {
    public static void b(String text) {
        // This logs at debug level under the tag igexin.
        Log.d("igexin", text);
    }
}
