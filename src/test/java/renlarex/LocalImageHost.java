/*
 * JUnit rule: before each test it starts an HTTP server on a free local port and points the JVM
 * proxy properties at it. After the test it clears those properties and stops the server. Tests
 * read requests to see which addresses were fetched, and use await to pump the main looper
 * meanwhile.
 */
package renlarex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Keeps the image loads of a test on this machine: the JVM's HTTP proxy points at a server on
 * 127.0.0.1 that records each address asked for and answers 404.
 */
public class LocalImageHost extends ExternalResource {

	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		// Port 0 lets the system choose a free port, which is read back once the server is bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	protected void after() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static boolean await(BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms make the ten seconds. Idling between sleeps runs callbacks posted to
		// the main thread.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}
}
