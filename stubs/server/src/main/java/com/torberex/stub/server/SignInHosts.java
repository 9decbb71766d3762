/*
 * Stands in for the servers of the sign-in providers that the app (or a provider's SDK) asks directly
 * and that cannot be had here: WeChat's OAuth server (WeixinOAuth), Kakao's OAuth and API servers
 * (KakaoOAuth) and Facebook's Graph API (FacebookGraph). Each registers its paths on one
 * HTTPS listener whose certificate, made with the JDK's keytool when the stand-ins start, names those
 * hosts.
 *
 * The app reaches them through the JVM's proxy setting: a small HTTP proxy on a loopback port takes
 * the app's CONNECT for one of these hosts and tunnels it to the HTTPS listener; a test trusts the
 * listener through the JVM's trust-store setting (trustStore()).
 */
package com.torberex.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class SignInHosts {

    static final List<String> HOSTS = List.of(WeixinOAuth.HOST, KakaoOAuth.AUTH_HOST, KakaoOAuth.API_HOST,
            FacebookGraph.GRAPH_HOST);
    static final String STORE_PASSWORD = "stand-in";

    private final File trustStore;
    private final HttpsServer https;
    private final ServerSocket proxy;

    SignInHosts() throws IOException, InterruptedException, java.security.GeneralSecurityException {
        trustStore = File.createTempFile("sign-in-hosts", ".p12");
        trustStore.delete();
        trustStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "sign-in-hosts", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=" + HOSTS.get(0),
                "-ext", "SAN=dns:" + String.join(",dns:", HOSTS), "-validity", "2", "-storetype", "PKCS12",
                "-keystore", trustStore.getPath(), "-storepass", STORE_PASSWORD)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(trustStore)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.start();

        proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptTunnels, "sign-in-hosts-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** Serves a path (on whichever of the hosts the request was tunnelled for). */
    void serve(String path, HttpHandler handler) {
        https.createContext(path, handler);
    }

    int proxyPort() {
        return proxy.getLocalPort();
    }

    File trustStore() {
        return trustStore;
    }

    void stop() {
        https.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
    }

    /** The query's fields, or with a form body the form's. */
    static Map<String, String> query(HttpExchange e) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = e.getRequestURI().getRawQuery();
        String type = e.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            raw = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static void answer(HttpExchange e, Map<String, Object> body) throws IOException {
        answer(e, 200, body);
    }

    static void answer(HttpExchange e, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        System.out.println("Sign-in host " + e.getRequestMethod() + " " + e.getRequestURI().getPath() + " -> " + status);
        e.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        e.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Takes "CONNECT <host>:443" for one of the hosts and joins the connection to the HTTPS listener. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                String head = readHead(client.getInputStream());
                OutputStream out = client.getOutputStream();
                if (HOSTS.stream().noneMatch(h -> head.startsWith("CONNECT " + h + ":"))) {
                    out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    client.close();
                    continue;
                }
                Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                pipe(client, server);
                pipe(server, client);
            } catch (IOException ignored) {
                // the proxy was closed, or one tunnel failed; the others go on
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) break;
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.US_ASCII);
    }

    private static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            try {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException ignored) {
            } finally {
                try {
                    to.shutdownOutput();
                } catch (IOException ignored) {
                }
            }
        }, "sign-in-hosts-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
