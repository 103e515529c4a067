/*
 * Drives the socket manager against a real local server socket under Robolectric, idling the main
 * looper so that handler messages, the alarm and delayed reconnects run. Before each test a server
 * listens on a free port, the push settings point at it and a plain Wire is installed; after each,
 * the manager is disconnected and the test waits until it holds no connect task. Helpers connect
 * and accept the manager's socket on the server side, or wait out the reconnect delay before
 * accepting again.
 */
package com.igexin.a.a.b.a.a;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    /** Strings, written with a mark in front. */
    static class Wire implements com.igexin.a.a.b.b {
        /**
         * Prefixed to each written content, so a test can tell which Wire wrote: Wire("2:") writes
         * "hello" as "2:hello".
         */
        final String mark;

        Wire(String mark) {
            this.mark = mark;
        }

        @Override
        public Object a(m in, com.igexin.a.a.b.d context) throws Exception {
            return in.readUTF();
        }

        @Override
        public void a(n out, Object content, com.igexin.a.a.b.d context) throws Exception {
            out.writeUTF(mark + content);
        }
    }

    /**
     * A task that is its own timeout handler, due y seconds after its send time x; run() records
     * that its answer came.
     */
    static class Timed extends k implements com.igexin.a.a.b.a.a.a.e {
        volatile boolean answered;

        Timed(String content, int seconds) {
            c = content;
            y = seconds;
            D = this;
        }

        @Override
        public boolean a(long now, k task) {
            return b(now, task) < 0;
        }

        @Override
        public void a(k task) {
        }

        @Override
        public long b(long now, k task) {
            // Time left is x + y seconds - now: with x = 1000, y = 5 and now = 4000 that is 2000
            // ms, and it counts as overdue only once this goes below zero.
            return task.x + task.y * 1000L - now;
        }

        @Override
        public void run() {
            answered = true;
        }
    }

    private final d manager = d.a();
    private ServerSocket server;
    private Socket peer;
    private DataInputStream in;
    private DataOutputStream out;

    @Before
    public void listen() throws Exception {
        // Port 0 takes any free port; the 5 s timeout makes accept() fail rather than hang when no
        // connection comes.
        server = new ServerSocket(0);
        server.setSoTimeout(5000);
        // The connect task reads the port from this static setting, so it must be set before any
        // connect.
        com.igexin.a.a.d.e.b = server.getLocalPort();
        manager.a(new Wire(""));
    }

    @After
    public void close() throws Exception {
        manager.b();
        // Waiting here keeps a connection from one test from leaking into the next.
        until(() -> manager.j == null);
        server.close();
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, idling the main looper between checks so that posted
        // messages run.
        for (int n = 0; !condition.getAsBoolean(); n++) {
            assertTrue("timed out", n < 500);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void connect() throws Exception {
        manager.c();
        accept();
    }

    private void accept() throws Exception {
        // Idling first runs the posted connect steps, so the accept below meets the manager's
        // socket.
        shadowOf(getMainLooper()).idle();
        peer = server.accept();
        peer.setSoTimeout(5000);
        in = new DataInputStream(peer.getInputStream());
        out = new DataOutputStream(peer.getOutputStream());
        // The test goes on only once the manager's j() holds.
        until(manager::j);
    }

    private void reconnectsAfterTheDelay() throws Exception {
        until(() -> manager.j == null);
        // Moves the looper clock forward by w, so anything posted with that delay, such as a later
        // reconnect, runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(com.igexin.a.a.d.e.w));
        accept();
    }

    @Test
    public void connectsAndWritesThroughTheLatestListener() throws Exception {
        connect();
        // Right after connecting, neither h nor i has ended.
        assertFalse(manager.h.e);
        assertFalse(manager.i.e);
        Wire wire = new Wire("2:");
        // A listener set after connecting is the one that writes, as the "2:" prefix and h.j show.
        manager.a(wire);
        manager.a(new Timed("hello", 0));
        assertEquals("2:hello", in.readUTF());
        assertSame(wire, manager.h.j);
    }

    @Test
    public void sendsTasksAndTakesTheirAnswers() throws Exception {
        connect();
        manager.a(new Timed("once", 0));
        Timed first = new Timed("first", 5);
        Timed second = new Timed("second", 30);
        // Tasks go out in the order queued, not by deadline: once, then second, then first; only
        // the two with seconds > 0 wait in d.
        manager.a(second);
        manager.a(first);
        assertEquals("once", in.readUTF());
        assertEquals("second", in.readUTF());
        assertEquals("first", in.readUTF());
        until(() -> manager.d.size() == 2);

        // One message answers one waiting task: first, due sooner at 5 s than second at 30 s, runs
        // and leaves d with x reset to 0, while second stays.
        out.writeUTF("answer");
        until(() -> first.answered && manager.d.size() == 1);
        assertSame(second, manager.d.get(0));
        assertEquals(0, first.x);
        // An alarm stays scheduled for second, the one task still waiting.
        until(() -> !Duration.ZERO.equals(shadowOf(getMainLooper()).getNextScheduledTaskTime()));
    }

    @Test
    public void disconnectsWhenNoAnswerComesThenReconnects() throws Exception {
        connect();
        Timed task = new Timed("ping", 1);
        manager.a(task);
        assertEquals("ping", in.readUTF());
        until(() -> manager.d.size() == 1);

        // 1.5 s passes the 1 s deadline and v covers the margin added to the alarm, so it has
        // fired and the server reads end of stream.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500 + com.igexin.a.a.d.e.v));
        assertEquals(-1, in.read());
        assertTrue(manager.d.isEmpty());
        assertEquals(0, task.x);
        reconnectsAfterTheDelay();
    }

    @Test
    public void disconnectsOnRequestThenReconnectsAtOnceOnlyWhenClosed() throws Exception {
        connect();
        c task = manager.j;
        // Asking for a reconnect while connected keeps the same connect task.
        manager.a(true);
        shadowOf(getMainLooper()).idle();
        assertSame(task, manager.j);

        manager.b();
        // After b() the manager holds no connect task, h or i and i() holds; only then does
        // a(true) connect again, at once, with no delay to wait out.
        until(() -> manager.i() && manager.j == null && manager.h == null && manager.i == null);
        assertEquals(-1, in.read());
        manager.a(true);
        accept();
    }

    @Test
    public void reconnectsLaterWhenTheServerCloses() throws Exception {
        connect();
        // Closing from the server side ends the manager's read, and a new connection follows after
        // w.
        peer.close();
        reconnectsAfterTheDelay();
    }

    @Test
    public void retriesLaterWhenNothingListens() throws Exception {
        int port = server.getLocalPort();
        // With nothing listening the connect fails; reopening the same port lets the retry after w
        // succeed.
        server.close();
        manager.c();
        shadowOf(getMainLooper()).idle();
        until(() -> manager.j == null);
        server = new ServerSocket(port);
        server.setSoTimeout(5000);
        reconnectsAfterTheDelay();
    }
}
