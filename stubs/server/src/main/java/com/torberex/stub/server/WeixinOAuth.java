/*
 * Stands in for WeChat's OAuth server (https://api.weixin.qq.com/sns/...), which the app's WeChat
 * sign-in asks directly (data.remote.ChinaAuthApi) and which cannot be had here. It keeps the WeChat
 * users that a test lets sign in, exchanges the one-time code that WeChat hands the app for an access
 * token and the user's open id, and answers the user's profile for that token, in WeChat's JSON
 * shapes (an "errcode" object for a refused call).
 *
 * The app reaches it through the JVM's proxy setting: a small HTTP proxy on a loopback port takes
 * the app's CONNECT for api.weixin.qq.com and tunnels it to an HTTPS listener whose certificate,
 * made with the JDK's keytool when the stand-in starts, names that host; a test trusts it through
 * the JVM's trust-store setting (trustStore()).
 */
package com.torberex.stub.server;

import com.sun.net.httpserver.HttpExchange;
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
import java.util.Map;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class WeixinOAuth {

    static final String HOST = "api.weixin.qq.com";
    static final String STORE_PASSWORD = "stand-in";

    private record WeixinUser(String openId, String nickname) {
    }

    private final Map<String, WeixinUser> codes = new HashMap<>();
    private final Map<String, WeixinUser> tokens = new HashMap<>();
    private final File trustStore;
    private final HttpsServer https;
    private final ServerSocket proxy;

    WeixinOAuth() throws IOException, InterruptedException, java.security.GeneralSecurityException {
        trustStore = File.createTempFile("weixin-oauth", ".p12");
        trustStore.delete();
        trustStore.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", HOST, "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=" + HOST,
                "-ext", "SAN=dns:" + HOST, "-validity", "2", "-storetype", "PKCS12",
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
        https.createContext("/sns/oauth2/access_token", e -> answer(e, accessToken(query(e))));
        https.createContext("/sns/userinfo", e -> answer(e, userInfo(query(e))));
        https.start();

        proxy = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptTunnels, "weixin-oauth-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** A one-time code for this WeChat user, as WeChat hands it to the app once the user agrees. */
    synchronized String authorize(String openId, String nickname) {
        String code = UUID.randomUUID().toString();
        codes.put(code, new WeixinUser(openId, nickname));
        return code;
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

    private synchronized Map<String, Object> accessToken(Map<String, String> q) {
        WeixinUser user = codes.remove(q.getOrDefault("code", ""));
        if (user == null) return Json.obj("errcode", 40029, "errmsg", "invalid code");
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return Json.obj("access_token", token, "expires_in", 7200, "openid", user.openId, "scope", "snsapi_userinfo");
    }

    private synchronized Map<String, Object> userInfo(Map<String, String> q) {
        WeixinUser user = tokens.get(q.getOrDefault("access_token", ""));
        if (user == null || !user.openId.equals(q.get("openid"))) {
            return Json.obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid");
        }
        return Json.obj("openid", user.openId, "nickname", user.nickname, "sex", 0, "province", "", "city", "",
                "country", "", "unionid", "union-" + user.openId);
    }

    private static Map<String, String> query(HttpExchange e) {
        Map<String, String> q = new HashMap<>();
        String raw = e.getRequestURI().getRawQuery();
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

    private static void answer(HttpExchange e, Map<String, Object> body) throws IOException {
        byte[] bytes = StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        System.out.println("WeChat " + e.getRequestMethod() + " " + e.getRequestURI().getPath());
        e.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        e.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Takes "CONNECT api.weixin.qq.com:443" and joins the connection to the HTTPS listener. */
    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                String head = readHead(client.getInputStream());
                OutputStream out = client.getOutputStream();
                if (!head.startsWith("CONNECT " + HOST + ":")) {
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
        }, "weixin-oauth-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
