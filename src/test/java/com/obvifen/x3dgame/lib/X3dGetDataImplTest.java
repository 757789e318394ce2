/*
 * Tests X3dGetDataImpl against a local HTTP server that is started before each test on a free
 * loopback port and stopped after it. On /aes the handler undoes gzip and then AES, and answers
 * the same way, which checks the client's encrypt-then-compress order in both directions. /missing
 * answers 404, and every other path echoes "METHOD:body". Before each test the singleton field
 * mInstance is cleared by reflection, so getInstance binds to that test's Robolectric application
 * context and not to one left over from an earlier test.
 */
package com.obvifen.x3dgame.lib;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class X3dGetDataImplTest {
	private HttpServer server;
	private String base;
	private Context context;
	private X3dGetDataImpl data;

	/** The game server's side: /aes undoes gzip and AES and answers the same way; others echo. */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back into base once the server
		// has started, and a backlog of 0 uses the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			byte[] reply;
			if (path.equals("/missing")) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			} else if (path.equals("/aes")) {
				Headers headers = exchange.getRequestHeaders();
				// The server unzips before it decrypts, so the client must have encrypted first
				// and compressed after, and the reply is built in the same order for the client to
				// reverse.
				String text = new String(X3dAes.Decrypt(X3dGetDataImpl.unzip(new ByteArrayInputStream(body))), UTF_8);
				try {
					reply = X3dGetDataImpl.compress(X3dAes.Encrypt(("got " + text + " g=" + headers.getFirst("csd-g")
							+ " ae=" + headers.getFirst("csd-ae")).getBytes(UTF_8)));
				} catch (Exception e) {
					// An HttpHandler may throw only IOException, so checked exceptions from
					// Encrypt or compress are wrapped.
					throw new IOException(e);
				}
			} else {
				// A POST with no body echoes as "POST:".
				reply = (exchange.getRequestMethod() + ":" + new String(body, UTF_8)).getBytes(UTF_8);
			}
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// a new process: the helper keeps the first context it is given
		Field instance = X3dGetDataImpl.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		context = RuntimeEnvironment.getApplication();
		data = X3dGetDataImpl.getInstance(context);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void gzipBuildInfoAndStreamText() throws Exception {
		byte[] text = "hello hello hello".getBytes(UTF_8);
		assertArrayEquals(text, X3dGetDataImpl.unzip(new ByteArrayInputStream(X3dGetDataImpl.compress(text))));
		// A TreeMap sorts the keys, so {b=2, a=1} always builds "a=1&b=2".
		Map<String, String> params = new TreeMap<>(Map.of("b", "2", "a", "1"));
		assertEquals("a=1&b=2", data.buildInfo(params));
		// The stream's bytes come back as a String, as the assertion shows.
		assertEquals("text", data.convertInputStreamToByteArray(new ByteArrayInputStream("text".getBytes(UTF_8))));
	}

	@Test
	public void doRequestPostsWithNoBodyAndFailsOnAnError() throws Exception {
		// The single-argument doRequest sends a POST with an empty body.
		assertEquals("POST:", X3dGetDataImpl.doRequest(base + "/plain"));
		try {
			X3dGetDataImpl.doRequest(base + "/missing");
			throw new AssertionError("a 404 must throw");
		} catch (Exception expected) {
			assertTrue(expected.getMessage().contains("/missing"));
		}
	}

	@Test
	public void doRequestWithtimePostsTheFormPairs() throws Exception {
		// A LinkedHashMap keeps insertion order; the null value of c is dropped and the space is
		// form-encoded, so a=1, b="x y", c=null gives "a=1&b=x+y".
		Map<String, String> params = new LinkedHashMap<>();
		params.put("a", "1");
		params.put("b", "x y");
		params.put("c", null);
		assertEquals("POST:a=1&b=x+y", X3dGetDataImpl.doRequestWithtime(base + "/form", params, 5));
	}

	@Test
	public void doRequestEncryptsAndDecryptsUnlessOfflineOrBlank() {
		// The reply proves that the server decoded the non-ASCII UTF-8 text and that the client
		// sent csd-g=1 and csd-ae=1.
		assertEquals("got 你好 g=1 ae=1", data.doRequest(base + "/aes", "你好"));
		// A body that is only whitespace gives null.
		assertNull(data.doRequest(base + "/aes", " "));
		// Clearing the Robolectric active network makes the instance treat the device as offline,
		// so even a valid body gives null.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(data.doRequest(base + "/aes", "你好"));
	}

	@Test
	public void doRequestWithSignPostsBuildInfoAsText() {
		Map<String, String> params = new TreeMap<>(Map.of("b", "2", "a", "1"));
		// The parameters reach the echo path as plain buildInfo text, with no encryption or gzip.
		assertEquals("POST:a=1&b=2", data.doRequest(base + "/sign", params, "sign"));
	}
}
