/*
 * Local backend stand-in: the servers behind the made-up *.example hosts that the app calls.
 * A JDK HttpServer on 127.0.0.1:80 (the JVM reaches it through -Djdk.net.hosts.file=stubs/hosts),
 * answering from the data in Store, seeded from stubs/data/*.json and changed by what the app
 * posts. Each area's endpoints live in their own *Endpoints class, listed in ENDPOINTS.
 */
package backend;

import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** Each area's endpoints; each registers its routes on the router. */
    static final Endpoints[] ENDPOINTS = {
            new StartEndpoints(),
            new LoginEndpoints(),
            new DynamicEndpoints(),
            new VideoEndpoints(),
            new ZoneEndpoints(),
            new DiscoverEndpoints(),
            new PushImEndpoints(),
            new CoinEndpoints(),
    };

    /** Where it listens; stubs/hosts points every host the app names at 127.0.0.1. */
    static final String HOST = System.getProperty("backend.host", "127.0.0.1");
    static final int PORT = Integer.getInteger("backend.port", 80);
    static final int TLS_PORT = Integer.getInteger("backend.tlsPort", 443);

    private static HttpServer server;
    private static final Router router = new Router();
    public static final Store store = new Store();

    private Backend() {
    }

    /** Starts the server once per JVM and seeds the store. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        store.reset();
        for (Endpoints e : ENDPOINTS) {
            e.register(router, store);
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 64);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on " + HOST + ":" + PORT, e);
        }
        HttpContext context = server.createContext("/", exchange -> {
            Response response;
            try {
                response = router.dispatch(new Request(exchange));
            } catch (Throwable t) {
                t.printStackTrace();
                response = Response.text(500, "error: " + t);
            }
            for (String cookie : response.cookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            for (String[] h : response.headers) {
                exchange.getResponseHeaders().add(h[0], h[1]);
            }
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            byte[] body = response.body;
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(response.status, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        startTls(context.getHandler());
    }

    /**
     * The same endpoints over HTTPS on TLS_PORT, for the URLs the app names with https: the
     * certificate (stubs/backend-tls.p12) names every host of stubs/hosts; the JVM trusts it through
     * -Djavax.net.ssl.trustStore=stubs/backend-trust.p12 (password "backend").
     */
    private static void startTls(HttpHandler handler) {
        File keys = new File(Store.dataDir().getParentFile(), "backend-tls.p12");
        if (!keys.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(keys)) {
            char[] password = "backend".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), TLS_PORT), 64);
            tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            tls.createContext("/", handler);
            tls.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-tls");
                t.setDaemon(true);
                return t;
            }));
            tls.start();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not listen on " + HOST + ":" + TLS_PORT, e);
        }
    }

    /** Puts the stored data back to the seed. */
    public static void reset() {
        store.reset();
    }
}
