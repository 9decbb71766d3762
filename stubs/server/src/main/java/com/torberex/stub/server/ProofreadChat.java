/*
 * Stands in for the app's chat server (which cannot be had here): the pro proofread chat's
 * Socket.IO endpoint (Socket.IO protocol v5 over Engine.IO v4, WebSocket transport), served by the
 * socket.io-server and engine.io-server packages on a Java-WebSocket server bound to 127.0.0.1. The
 * app reaches it through its socket-domain setting, set to StubServer.socketUrl().
 * Namespace "/chat/pro-pf": the handshake's query names the request (req_id) and the page size
 * (cnt) and whether activities are listed with the messages (activity=Y: the request's placement),
 * its cookie torberex_token the signed-in user. On connection the other side's messages are
 * read (read_msg to that side), and the room's state (room_info) and the newest messages
 * (prev_history) are sent; the client asks for older pages (more_history), sends a message
 * (send_msg: new_history to everyone in the chat) and says that it types (typing, stop_typing: to
 * the other side). A user who may not see the request, or a message while the chat is closed, gets
 * chat_error. The messages are kept with the request (ProRequests).
 */
package com.torberex.stub.server;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

final class ProofreadChat {
    static final String NAMESPACE = "/chat/pro-pf";
    private static final String ENGINE_PATH = "/socket.io/";

    /** The StubServer: the chat reads and changes its state under the server's lock. */
    private final Object lock;
    private final Accounts accounts;
    private final ProRequests proRequests;
    private final EngineIoServer engine = new EngineIoServer();
    private final SocketIoNamespace chat;
    private final WebSocketServer webSockets;

    ProofreadChat(Object lock, Accounts accounts, ProRequests proRequests) throws IOException {
        this.lock = lock;
        this.accounts = accounts;
        this.proRequests = proRequests;
        chat = new SocketIoServer(engine).namespace(NAMESPACE);
        chat.on("connection", args -> connected((SocketIoSocket) args[0]));
        CountDownLatch started = new CountDownLatch(1);
        webSockets = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public void onStart() {
                started.countDown();
            }

            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                String resource = handshake.getResourceDescriptor();
                int q = resource.indexOf('?');
                if (!(q < 0 ? resource : resource.substring(0, q)).equals(ENGINE_PATH)) {
                    conn.close();
                    return;
                }
                Link link = new Link(conn, handshake, q < 0 ? "" : resource.substring(q + 1));
                conn.setAttachment(link);
                engine.handleWebSocket(link);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                Link link = conn.getAttachment();
                if (link != null) link.emit("message", message);
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                Link link = conn.getAttachment();
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                if (link != null) link.emit("message", (Object) bytes);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                Link link = conn.getAttachment();
                if (link != null) link.emit("close");
            }

            @Override
            public void onError(WebSocket conn, Exception e) {
                Link link = conn == null ? null : conn.getAttachment();
                if (link != null) link.emit("error", "websocket error", String.valueOf(e.getMessage()));
            }
        };
        webSockets.setReuseAddr(true);
        webSockets.start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IOException("The chat's socket server did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    int port() {
        return webSockets.getPort();
    }

    void stop() {
        try {
            webSockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        engine.shutdown();
    }

    /** A WebSocket connection as engine.io-server reads and writes it. */
    private static final class Link extends EngineIoWebSocket {
        private final WebSocket conn;
        private final Map<String, String> query = new HashMap<>();
        private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Link(WebSocket conn, ClientHandshake handshake, String rawQuery) {
            this.conn = conn;
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            for (Iterator<String> it = handshake.iterateHttpFields(); it.hasNext(); ) {
                String name = it.next();
                headers.put(name, List.of(handshake.getFieldValue(name)));
            }
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return headers;
        }

        @Override
        public void write(String message) {
            conn.send(message);
        }

        @Override
        public void write(byte[] message) {
            conn.send(message);
        }

        @Override
        public void close() {
            conn.close();
        }
    }

    private static String room(ProRequests.ProRequest r) {
        return "req:" + r.id;
    }

    private static JSONObject json(Map<String, Object> value) {
        return new JSONObject(StubServer.GSON.toJson(value));
    }

    /** The value of the cookie in the handshake's Cookie header, or null. */
    private static String cookie(Map<String, List<String>> headers, String name) {
        for (String header : headers.getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    private void connected(SocketIoSocket socket) {
        synchronized (lock) {
            Map<String, String> query = socket.getInitialQuery();
            Accounts.User me = accounts.bySession(cookie(socket.getInitialHeaders(), Accounts.SESSION_COOKIE));
            ProRequests.ProRequest r;
            try {
                if (me == null) throw ApiError.unauthorized();
                r = proRequests.visible(me, Long.parseLong(query.getOrDefault("req_id", "")), "P");
            } catch (ApiError | NumberFormatException e) {
                socket.send("chat_error", json(Json.obj("code", e instanceof ApiError a ? a.code : 400,
                        "message", e.getMessage())));
                socket.disconnect(true);
                return;
            }
            int count = Math.max(1, Integer.parseInt(query.getOrDefault("cnt", "20")));
            boolean activities = "Y".equals(query.get("activity"));
            socket.joinRoom(room(r));
            socket.on("more_history", args -> {
                synchronized (lock) {
                    String before = ((JSONObject) args[0]).optString("before_id");
                    socket.send("more_history", json(proRequests.proofreadChatPage(r, count, Long.parseLong(before), activities)));
                }
            });
            socket.on("send_msg", args -> {
                try {
                    say(r, me, args.length > 0 && args[0] instanceof JSONObject o ? o.optString("message") : "");
                } catch (ApiError e) {
                    socket.send("chat_error", json(Json.obj("code", e.code, "message", e.getMessage())));
                }
            });
            socket.on("typing", args -> socket.broadcast(room(r), "typing", json(Json.obj("user", accounts.simpleUser(me)))));
            socket.on("stop_typing", args -> socket.broadcast(room(r), "stop_typing", json(Json.obj("user", accounts.simpleUser(me)))));

            List<Long> read = proRequests.readProofreadChat(r, me);
            if (!read.isEmpty()) socket.broadcast(room(r), "read_msg", json(Json.obj("list", read)));
            socket.send("room_info", json(Json.obj("chatable", Json.yn(r.estimated()))));
            socket.send("prev_history", json(proRequests.proofreadChatPage(r, count, Long.MAX_VALUE, activities)));
        }
    }

    /** The user's message in the request's chat, sent to everyone in it; refused while the chat is closed. */
    void say(ProRequests.ProRequest r, Accounts.User user, String text) {
        synchronized (lock) {
            if (!r.estimated()) throw new ApiError(400, 400, "The chat is not open");
            if (text.isBlank()) throw ApiError.badRequest("An empty message");
            ProRequests.Message m = proRequests.say(r, user, text);
            chat.broadcast(room(r), "new_history", json(proRequests.proofreadChatItem(r, m)));
        }
    }
}
