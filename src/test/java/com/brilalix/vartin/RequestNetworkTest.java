/*
 * Checks RequestNetwork against a local HTTP server and a closed port, and that both callbacks
 * arrive on the main looper. Each test records in result which callback ran, and request waits
 * until it is set.
 */
package com.brilalix.vartin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RequestNetworkTest {

	private final AtomicReference<String> result = new AtomicReference<>();

	private void request(String url) throws InterruptedException {
		// A built activity is needed because the callbacks are posted through its runOnUiThread.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new RequestNetwork(activity).startRequestNetwork("GET", url, "t", new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				result.set(tag + " response " + response + " " + responseHeaders.get("X-test"));
			}

			@Override
			public void onErrorResponse(String tag, String message) {
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				result.set(tag + " error");
			}
		});
		// The request runs on its own thread, so the loop sleeps to let it finish and idles the
		// main looper to run the posted callback, for at most 200 × 25 ms = 5 s.
		for (int n = 0; n < 200 && result.get() == null; n++) {
			Thread.sleep(25);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(result.get());
	}

	@Test
	public void answerReachesOnResponseWithBodyAndHeaders() throws Exception {
		// Port 0 lets the system choose a free port. The handler answers 404 to show that an error
		// status still ends in onResponse, with the body and header read from the error stream.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "pong".getBytes("UTF-8");
			exchange.getResponseHeaders().add("X-test", "yes");
			exchange.sendResponseHeaders(404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			request("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		}
		finally {
			server.stop(0);
		}
		assertEquals("t response pong yes", result.get());
	}

	@Test
	public void closedPortReachesOnErrorResponse() throws Exception {
		// Binding and then closing a socket leaves a port that nothing listens on, so the
		// connection is refused.
		ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
		int port = socket.getLocalPort();
		socket.close();
		request("http://127.0.0.1:" + port + "/");
		assertEquals("t error", result.get());
	}
}
