package com.igexin.a.a.b.a.a;

import java.util.Comparator;

/**
 * Orders the timed tasks by when their answer is due.
 */
class h implements Comparator<k> {

    h(d manager) {
    }

    @Override
    public int compare(k first, k second) {
        // A task sent at 1000 with y = 5 is due at 1000 + 5 * 1000 = 6000.
        return Long.compare(first.x + first.y * 1000L, second.x + second.y * 1000L);
    }

}
