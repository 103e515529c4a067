/*
 * Runs every manager state change on the main looper, so connect, teardown and reconnect are
 * serialized; each message code maps to one action on d.
 */
package com.igexin.a.a.b.a.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.a.a.c.a;

import java.net.Socket;

class i extends Handler {

	final d manager;

	public i(d socketManager) {
		super(Looper.getMainLooper());
		this.manager = socketManager;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: // check socket, reconnect if closed
				if (!manager.j()) {
					manager.e();
				}
				break;
			case 4: // cancel all tasks and close connections
				manager.k();
				// With no workers there is nothing to close, so the request goes straight to
				// e.a().e(false).
				if (manager.j == null && manager.i == null && manager.h == null) {
					com.igexin.push.core.a.e.a().e(false);
				} else {
					// Stopped workers get disconnect handling now; otherwise f() stops and closes
					// them, and handling waits for a later code 3.
					if (manager.i()) {
						manager.g();
					} else {
						manager.f();
					}
				}
				break;
			case 3: // tcp disconnected
				if (manager.i()) {
					manager.g();
				}
				break;
			case 2: // set up new socket
				manager.a((Socket) msg.obj);
				break;
			case 5: // auto reconnect
				// The reconnect runs only once i() reports closed; otherwise the message is just
				// logged and dropped.
				if (manager.i()) {
					a.b("SocketManager|tcp is already close, auto reconnect immediately ########");
					com.igexin.push.core.a.e.a().e((Boolean) msg.obj);
				} else {
					a.b("SocketManager|auto reconnect will run after tcp close ########");
				}
				break;
			case 1: // reset disconnect guard
				manager.k = false;
				break;
			default:
				break;
		}
	}
}
