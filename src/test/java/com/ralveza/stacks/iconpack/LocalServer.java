package com.ralveza.stacks.iconpack;

import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An HTTP server on 127.0.0.1 that serves fixed bodies by path, answers 404 to any other path,
 * and records every path asked for. It points the app's config_json setting at its list path.
 */
final class LocalServer implements AutoCloseable {
    /**
     * A copy-on-write list, since server threads add paths while the test thread reads them.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    LocalServer(Map<String, String> bodies) throws IOException {
        // Port 0 takes any free port; base() reads the real one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String body = bodies.get(path);
            byte[] bytes = body == null ? new byte[0] : body.replace("BASE", base()).getBytes("UTF-8");
            // A length of -1 sends no body with the 404. A 200 gives the exact byte count.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // commit() writes synchronously, so the setting is in place before the code under test
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("config_json", base() + "/list.json").commit();
    }

    /** The server's address; a body's "BASE" is replaced by it. */
    String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Waits up to ten seconds for a request of the path. */
    boolean awaitRequest(String path) throws InterruptedException {
        // 100 tries of 100 ms make the ten seconds.
        for (int i = 0; i < 100 && !requests.contains(path); i++) {
            Thread.sleep(100);
        }
        return requests.contains(path);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
