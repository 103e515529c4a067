package com.igexin.a.a.b.a.a;

import java.util.Comparator;

class h implements Comparator<k> {

    /**
     * Orders the timed tasks by when their answer is due.
     */
    final d a_4;

    h(d manager) {
        this.a_4 = manager;
    }

    @Override
    public int compare(k first, k second) {
        return Long.compare(first.x + first.y * 1000L, second.x + second.y * 1000L);
    }

}
