/*
 * Keeps one TCP socket, a queue of outgoing tasks and a sorted list of timed tasks, shared through
 * the single instance from a(). a(Socket) wraps the socket's input and output streams in two
 * workers started through com.igexin.a.a.b.c.c(), and a(k) queues a task under lock and signals b.
 * Timed tasks go into list d in the order set by comparator p, with one alarm set for the head;
 * a(String) removes the head and re-arms the alarm, or forces a disconnect on timeout. Connect,
 * disconnect, reconnect and timeout requests are posted as codes to handler n on the main looper,
 * which calls back into e, f, g and k. Monitor m guards d and o, and flag k stops disconnect
 * handling from running twice until message 1 clears it.
 */
package com.igexin.a.a.b.a.a;

import android.os.Message;

import com.igexin.a.a.c.a;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class d {
    /**
     * Created lazily by a(), which is synchronized on the class so only one instance is built.
     */
    private static d l;
    /**
     * Monitor shared by b(k), k() and a(String), so the timed list and o never change under one
     * another.
     */
    private static final Object m = new Object();

    private Socket g;
    private com.igexin.a.a.b.b listener;
    private com.igexin.a.a.b.d f;

    c j;

    j h;
    l i;

    public ConcurrentLinkedQueue<k> sendQueue;

    /**
     * Kept sorted by p after every add; the head's y, in seconds, sets the alarm delay.
     */
    public List<k> d;

    private final Comparator<k> p;

    i n;

    /**
     * Delay in milliseconds until the next alarm; a(String) resets it to -1 to mean no candidate
     * yet.
     */
    private long o;

    public Lock lock;
    public Condition b;

    /**
     * 防止重复处理断开
     */
    boolean k;

    private d() {
        lock = new ReentrantLock();
        b = lock.newCondition();
        sendQueue = new ConcurrentLinkedQueue<>();
        d = new ArrayList<>();
        p = new h(this);
        n = new i(this);
    }

    public static synchronized d a() {
        if (l == null) {
            l = new d();
        }
        return l;
    }

    /**
     * 初始化
     */
    void a(Socket socket) {
        try {
            // When j is null or j.g() returns true, the new socket is closed and dropped, so no
            // workers are started for it.
            if (j == null || j.g()) {
                socket.close();
                return;
            }

            g = socket;
            f = new com.igexin.a.a.b.d();
            // start reader and writer
            b(socket);
            c(socket);
        } catch (Exception e) {
            a.b("2.8SocketManager|" + e.toString());
            // Any failure while opening the streams posts disconnect message 4 through b().
            b();
        }
    }

    void b(k task) {
        // A task with no positive y or no D is finished at once with o() and never enters the
        // timed list.
        if (task.y <= 0 || task.D == null) {
            task.o();
            return;
        }

        long now = System.currentTimeMillis();

        task.b(now);

        synchronized (m) {
            d.add(task);
            Collections.sort(d, p);
            // The delay comes from the head after sorting, not from the added task; a head with y
            // = 10 gives o = 10000.
            o = TimeUnit.SECONDS.toMillis(d.get(0).y);

            // The alarm is set only when this task is the sole entry; with other entries the
            // earlier alarm stays. Its time is now + o + e.v.
            if (o > 0 && d.size() == 1) {
                a.b("SocketManager|add : " + task.toString() + " --- " + task.c.getClass().getSimpleName()
                        + " set alarm delay = " + (o + com.igexin.a.a.d.e.v));
                com.igexin.a.a.b.c.c().b(now + o + com.igexin.a.a.d.e.v);
            }
        }
    }

    private void b(Socket socket) throws IOException {
        // The worker built over the input stream shares listener and f with the one built over the
        // output stream.
        h = new j(new m(socket.getInputStream()), listener, f);
        h.a(new f(this));
        com.igexin.a.a.b.c.c().a(h, true);
    }

    private void c(Socket socket) throws IOException {
        i = new l(new n(socket.getOutputStream()), listener, f);
        i.a(new g(this));
        com.igexin.a.a.b.c.c().a(i, true);
    }

    /**
     * 重连
     */
    final void e() {
        a.b("SocketManager | tcp is disconnect, wake up, reconnect tcp");
        // A fresh c with an e callback is made on each reconnect and handed to the scheduler.
        this.j = new c(new e(this));
        com.igexin.a.a.b.c.c().a(j, true);
    }

    /**
     * 关闭连接
     */
    final void f() {
        // close socket connections
        if (j != null) {
            // Stops every worker before closing a stream, since closing either stream closes the
            // socket under both loops. Close errors are ignored because teardown must continue.
            j.h();
        }
        if (h != null) {
            h.h();
        }
        if (i != null) {
            i.h();
            if (i.j != null) {
                try {
                    i.j.a();
                } catch (Exception e) {
                }
            }
        }
        if (h != null) {
            if (h.i != null) {
                try {
                    h.i.a();
                } catch (Exception e) {
                }
            }
        }

        // The socket is closed last, and only if it is still open.
        if (g != null) {
            try {
                if (!g.isClosed()) {
                    g.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 连接断开后处理
     */
    final void g() {

        //防止重复执行
        if (k) {
            return;
        }
        // Set before the references are cleared; only handler message 1 resets it.
        k = true;

        // With j, h and i now null, i() returns true and a(Socket) closes any socket until e()
        // creates a new c.
        h();

        com.igexin.push.core.a.e.a().b(false);
    }

    /**
     * 清空连接相关的引用
     */
    private void h() {
        if (i != null) {
            // Each worker's back-reference is cleared before the worker itself is dropped.
            i.j = null;
            i = null;
        }
        if (h != null) {
            h.i = null;
            h = null;
        }
        j = null;
        g = null;
        f = null;
    }

    /**
     * 是否断开
     */
    final boolean i() {
        // True when each of j, h and i is null or has e set, so a manager with no workers counts
        // as disconnected.
        return (j == null || j.e) && (h == null || h.e) && (i == null || i.e);
    }

    /**
     * socket 是否已打开
     */
    final boolean j() {

        return g != null && !g.isClosed();
    }

    /**
     * 清除所有任务
     */
    final void k() {

        // cancel alarm
        com.igexin.a.a.b.c.c().f();
        a.b("SocketManager|cancel alrm +++");

        // clean tasks
        synchronized (m) {
            // The alarm is cancelled first, then every timed task is finished with o() under m
            // before the list is cleared.
            if (!d.isEmpty()) {
                for (k task : d) {
                    task.o();
                }
                d.clear();
            }
        }

        if (!l.sendQueue.isEmpty()) {
            for (k task : l.sendQueue) {
                task.o();
            }
            l.sendQueue.clear();
        }
    }

    /**
     * 添加 socket 任务
     */
    public void a(k task) {
        try {
            lock.lock();
            sendQueue.offer(task);
            // Wakes every thread waiting on b so the new task is seen.
            b.signalAll();
        } catch (Exception e) {
            a.b("SocketManager|add socket task : " + e.toString());
        } finally {
            try {
                lock.unlock();
            } catch (Exception e) {
            }
        }
    }

    public void a(com.igexin.a.a.b.b listener) {
        // The listener is stored for later workers and also pushed into any running ones.
        this.listener = listener;
        if (h != null) {
            h.j = listener;
        }
        if (i != null) {
            i.i = listener;
        }
    }

    /**
     * 任务执行完需要移除
     */
    public void a(String taskClz) {
        long now = System.currentTimeMillis();
        boolean timeout = false;
        synchronized (m) {
            a.b("2.8SocketManager|class : " + taskClz + " arrive---");
            o = -1;
            for (Iterator<k> itr = d.iterator(); itr.hasNext(); ) {
                k task = itr.next();
                // The first task whose D reports a timeout is finished, passed to D.a, removed,
                // and ends the scan; d() then forces a disconnect.
                if (task.D.a(now, task)) {
                    task.o();
                    task.D.a(task);
                    timeout = true;
                    itr.remove();
                    break;
                }
                long delay = task.D.b(now, task);
                // A negative o counts as unset, so any delay replaces it.
                // The first task, answered now, is left out.
                if (task != d.get(0) && (o < 0 || o > delay)) {
                    o = delay;
                }
            }

            // The alarm is cancelled in both branches and re-armed below only when tasks remain
            // and o is positive.
            com.igexin.a.a.b.c.c().f();

            if (timeout) {
                a.b("2.8SocketManager|remove timer task, time out");
                d();
            } else {
                if (d.size() > 0) {
                    // The head is taken as the answered task; taskClz is only logged. With [A, B,
                    // C] where B and C give delays 8000 and 3000, A is removed and the alarm is
                    // set to now + 3000 + e.v.
                    k nextTask = d.get(0);
                    nextTask.o();
                    com.igexin.a.a.b.c.c().a(nextTask);
                    d.remove(nextTask);
                    a.b("2.8SocketManager|remove : " + nextTask.toString() + " -- " + nextTask.c.getClass().getSimpleName());
                }
                int timerTaskSize = d.size();
                a.b("2.8SocketManager" + "remove timer task, timerTask size = " + timerTaskSize);
                if (timerTaskSize > 0 && o > 0) {
                    a.b("SocketManager|time task list not empty, set alarm delay = " + o);
                    com.igexin.a.a.b.c.c().b(now + o + com.igexin.a.a.d.e.v);
                }
            }
        }
    }

    /**
     * 自动重连
     */
    public synchronized void a(boolean immediately) {
        Message msg = Message.obtain();
        // Code 5 carries the Boolean that the handler passes on when the connection is already
        // closed.
        msg.what = 5;
        msg.obj = immediately;
        n.sendMessage(msg);
    }

    /**
     * 主动断链
     */
    public synchronized void b() {
        n.sendEmptyMessage(4);
    }

    /**
     * 尝试连接
     */
    public void c() {
        n.sendEmptyMessage(0);
    }

    /**
     * 超时
     */
    public synchronized void d() {
        a.b("SocketManager|alarm timeout, disconnect tcp #########");
        // Same code 4 as b(), so a timeout is handled exactly like a requested disconnect.
        n.sendEmptyMessage(4);
    }

}
