/*
 * Stands in for the app's backend, which cannot be had here: one small HTTP server bound to
 * 127.0.0.1, holding its state in memory. It answers, under "<baseUrl>/api/", only the endpoints
 * that the app's jobs call (the Retrofit interfaces in com.torberex.data.service, and those in
 * com.torberex.data.remote.v3, whose paths have no version segment), from what the app sent, in the
 * JSON shapes of the app's response models. Uploaded files (request images and audio, profile
 * photos, image-collection photos) are kept and served back under the same prefix. The app reaches it through its own
 * server-address setting (NetworkDomain.currentDomain), set to baseUrl(). The pro proofread chat's
 * Socket.IO endpoint (ProofreadChat) listens on a port of its own, socketUrl(), the app's socket-domain setting.
 *
 * Start command: java -jar torberex-stub-server-1.0.jar [port]   (port 0 or none: a free port)
 * Tests: StubServer server = StubServer.start(); ... server.baseUrl() ... server.stop();
 */
package com.torberex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class StubServer {

    /** What a handler returns: a JSON-able value (Map, List, String, number), Binary, or null for {}. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A non-JSON answer, such as the captcha image. */
    record Binary(byte[] bytes, String contentType) {
    }

    private record Route(String method, String[] segments, Handler handler) {
        int literals() {
            int n = 0;
            for (String s : segments) if (!s.startsWith("{")) n++;
            return n;
        }
    }

    static final String API_PREFIX = "/api/";
    /** Returned by a handler whose answer is the JSON literal null. */
    static final Object JSON_NULL = new Object();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;

    final Accounts accounts;
    final Translations translations;
    final Billing billing;
    final ProRequests proRequests;
    private final ProofreadChat proofreadChat;
    private final StartInfo startInfo;
    private final Arcade arcade;
    private final ArcadeMissions arcadeMissions;
    private final VoiceEvents voiceEvents;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8);
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        accounts = new Accounts();
        translations = new Translations(accounts, new MachineTranslator());
        accounts.register(this);
        startInfo = new StartInfo(accounts, translations);
        startInfo.register(this);
        translations.register(this);
        billing = new Billing(accounts);
        billing.register(this);
        arcade = new Arcade(accounts);
        accounts.arcade = arcade;
        arcade.register(this);
        proRequests = new ProRequests(accounts);
        proRequests.register(this);
        translations.proRequests = proRequests;
        accounts.proRequests = proRequests;
        proofreadChat = new ProofreadChat(this, accounts, proRequests);
        new Store(accounts).register(this);
        new LanguageTests(accounts).register(this);
        voiceEvents = new VoiceEvents(accounts);
        voiceEvents.register(this);
        new SpeechRecognizer().register(this);
        new ImageCollection(accounts).register(this);
        arcadeMissions = new ArcadeMissions(accounts, voiceEvents);
        arcadeMissions.register(this);
        apple.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given loopback port; 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        proofreadChat.stop();
        if (signInHosts != null) signInHosts.stop();
    }

    private SignInHosts signInHosts;
    private WeixinOAuth weixin;
    private KakaoOAuth kakao;
    private FacebookGraph facebook;
    private final AppleSignIn apple = new AppleSignIn();

    /** The sign-in providers' stand-ins (WeChat, Kakao, Facebook), started on first use (their certificate is made with keytool). */
    private synchronized SignInHosts signInHosts() {
        try {
            if (signInHosts == null) {
                signInHosts = new SignInHosts();
                weixin = new WeixinOAuth(signInHosts);
                kakao = new KakaoOAuth(signInHosts);
                facebook = new FacebookGraph(signInHosts);
            }
            return signInHosts;
        } catch (Exception e) {
            throw new IllegalStateException("The sign-in providers' stand-ins did not start", e);
        }
    }

    /**
     * Test-side: the code that WeChat hands the app once this WeChat user agrees to sign in; the app
     * exchanges it at WeChat's OAuth stand-in for the user's open id and profile.
     */
    public String wechatAuthorize(String openId, String nickname) {
        signInHosts();
        return weixin.authorize(openId, nickname);
    }

    /** Test-side: the code that Kakao's sign-in page hands the app once this Kakao user agrees. */
    public String kakaoAuthorize(long id, String email) {
        signInHosts();
        return kakao.authorize(id, email);
    }

    /**
     * Test-side: the address that Facebook's login dialog at this address redirects to once this
     * Facebook user agrees; its access token reads the user from Facebook's Graph stand-in.
     */
    public String facebookAuthorize(String dialogUrl, String id, String email, String firstName) {
        signInHosts();
        return facebook.authorize(dialogUrl, id, email, firstName);
    }

    /**
     * Test-side: the form that Apple's authorize page at this address posts to its redirect_uri (the
     * server's callback) once this Apple user agrees.
     */
    public synchronized String appleAuthorize(String authorizeUrl, String id, String email, String firstName) {
        return apple.authorize(authorizeUrl, id, email, firstName);
    }

    /** The loopback HTTP proxy through which the JVM's proxy setting reaches the sign-in providers' stand-ins. */
    public InetSocketAddress signInProxy() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), signInHosts().proxyPort());
    }

    /** A PKCS12 store (password "stand-in") holding the certificate of the sign-in providers' stand-ins. */
    public java.io.File signInTrustStore() {
        return signInHosts().trustStore();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app as its server domain; the API lives under baseUrl() + "/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The address to give the app as its socket domain (the pro proofread chat's Socket.IO server). */
    public String socketUrl() {
        return "http://127.0.0.1:" + proofreadChat.port();
    }

    /** Test-side: the user's message in the chat of a pro proofread request, as the other side would send it. */
    public synchronized void sendProofreadChatMessage(String email, long requestId, String message) {
        Accounts.User user = accounts.userByEmail(email);
        proofreadChat.say(proRequests.visible(user, requestId, "P"), user, message);
    }

    /** Test-side: an e-mail account with this password, as sign-up by e-mail makes it; returns its user id. */
    public synchronized long createAccount(String email, String password) {
        return accounts.createAccount(email, password);
    }

    /** Test-side: the account's e-mail confirmed, as following the link of the validation mail does. */
    public synchronized void confirmEmail(String email) {
        accounts.userByEmail(email).emailValid = true;
    }

    /** Test-side: credits an account with points, as a purchase would; returns the new balance. */
    public synchronized int grantPoints(String email, int points) {
        return accounts.grantPoints(email, points);
    }

    /** Test-side: a coupon code that gives each account that redeems it these points once, as the operator issues it. */
    public synchronized void issueCoupon(String code, int points) {
        accounts.issueCoupon(code, points);
    }

    /** Test-side: a FAQ in a category, in one language (lang_id), as the operator posts it; returns its id. */
    public synchronized long postFaq(int langId, String category, String question, String answer) {
        return startInfo.postFaq(langId, category, question, answer);
    }

    /**
     * Test-side: the app's update status ("L", "R" recommended, "F" forced) with its store page, and
     * whether the service is under maintenance, as the operator sets them.
     */
    public synchronized void setServiceStatus(String status, String updateUrl, boolean underMaintenance) {
        startInfo.setServiceStatus(status, updateUrl, underMaintenance);
    }

    /** Test-side: an unread notification to a user, with the app link it opens, as the service sends it; returns its id. */
    public synchronized long sendNotification(String email, String body, String androidLink) {
        return startInfo.sendNotification(email, body, androidLink);
    }

    /**
     * Test-side: a launch popup for users of a display language (lang_id), with its target type ("AC" arcade, "BR"
     * browser, "EV" event, "TR" translation, "LN" web page) and link, as the operator posts it; returns its id.
     */
    public synchronized long postPopup(int langId, String targetType, String targetUrl, String title, String description) {
        return startInfo.postPopup(langId, targetType, targetUrl, title, description);
    }

    /** Test-side: the account's mode ("requester" or "translator"), as its overview names it. */
    public synchronized String userMode(String email) {
        return accounts.userByEmail(email).userMode;
    }

    /** Test-side: marks a point order paid, as the billing service would after a purchase. */
    public synchronized void payOrder(long orderId) {
        billing.markPaid(orderId);
    }

    /**
     * Test-side: places a pro request (kind "T" translation, "P" proofreading, whose language is
     * srcLangId) of the client for the given pros, as the ordering site would; returns its id.
     */
    public synchronized long placeProRequest(String clientEmail, String kind, int srcLangId, int dstLangId,
                                             String content, String... proEmails) {
        List<Accounts.User> pros = new ArrayList<>();
        for (String e : proEmails) pros.add(accounts.userByEmail(e));
        return proRequests.place(accounts.userByEmail(clientEmail), kind, srcLangId, dstLangId, content, pros);
    }

    /** Test-side: an arcade profile of the account (birth year, gender, region or null, learning language), as registration makes it. */
    public synchronized void registerArcadeProfile(String email, int birthYear, String gender, Integer regionId, int learningLangId) {
        arcade.registerProfile(accounts.userByEmail(email), birthYear, gender, regionId, learningLangId);
    }

    /** Test-side: the account's arcade profile as {birth_year, gender, country_region_id, learning_lang_id}, or null. */
    public synchronized Map<String, Object> arcadeProfile(String email) {
        return arcade.profileOf(accounts.userByEmail(email));
    }

    /** Test-side: the speaking-mission recordings (WAV files) that the account has submitted, oldest first. */
    public synchronized List<byte[]> arcadeRecordings(String email) {
        return arcadeMissions.recordingsOf(accounts.userByEmail(email));
    }

    /**
     * Test-side: the account (another user) gives speaker info, joins the voice event and records its next
     * sentence with this WAV, which must pass the event's check; returns the sentence.
     */
    public synchronized String recordVoiceEvent(String email, long eventId, byte[] wav) {
        return voiceEvents.recordAs(accounts.userByEmail(email), eventId, wav);
    }

    /** Test-side: lets this much time pass on the arcade missions' clock (cards handed out expire), as a user who waits. */
    public synchronized void passArcadeTime(java.time.Duration d) {
        arcadeMissions.passTime(d);
    }

    /** Test-side: the texts of the arcade translations that the account has submitted, oldest first. */
    public synchronized List<String> arcadeTranslations(String email) {
        return arcade.translationsOf(accounts.userByEmail(email));
    }

    /** Test-side: the own reasons ("other") of the account's arcade objections. */
    public synchronized List<String> arcadeObjectionTexts(String email) {
        return arcade.objectionTextsOf(accounts.userByEmail(email));
    }

    /** Test-side: the ids of the users whose content the account has blocked. */
    public synchronized Set<Long> blockedBy(String email) {
        return Set.copyOf(accounts.userByEmail(email).blocked);
    }

    /** Test-side: the code of the account's display (system) language, as its "me" answer names it. */
    public synchronized String displayLanguage(String email) {
        return Seed.language(accounts.userByEmail(email).systemLangId).code();
    }

    /** Test-side: the last SMS code "sent" to a phone number (no SMS gateway here), or null. */
    public synchronized String lastSmsCode(String countryCallingCode, String tel) {
        return accounts.lastSmsCode(countryCallingCode, tel);
    }

    /** Test-side: the text of the last captcha image issued for a phone number, or null. */
    public synchronized String lastCaptcha(String countryCallingCode, String tel) {
        return accounts.lastCaptcha(countryCallingCode, tel);
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler));
    }

    private Route match(Call call) {
        String[] parts = call.path.split("/");
        Route best = null;
        for (Route r : routes) {
            if (!r.method.equals(call.method) || r.segments.length != parts.length) continue;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                ok = r.segments[i].startsWith("{") || r.segments[i].equals(parts[i]);
            }
            if (ok && (best == null || r.literals() > best.literals())) best = r;
        }
        if (best != null) {
            for (int i = 0; i < parts.length; i++) {
                String s = best.segments[i];
                if (s.startsWith("{")) {
                    call.pathParams.put(s.substring(1, s.length() - 1),
                            java.net.URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                }
            }
        }
        return best;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            if (rawPath.startsWith("/s/") && redirect(exchange, rawPath.substring(3))) return;
            int status = 200;
            Object result;
            Call call = null;
            try {
                boolean appleCallback = rawPath.equals(AppleSignIn.CALLBACK_PATH);
                if (!rawPath.startsWith(API_PREFIX) && !appleCallback) throw ApiError.notFound();
                call = new Call(exchange, rawPath.substring(appleCallback ? 1 : API_PREFIX.length()));
                Route route = match(call);
                if (route == null) throw ApiError.notFound();
                synchronized (this) {
                    result = route.handler.handle(call);
                }
            } catch (ApiError e) {
                status = e.status;
                result = Json.obj("code", e.code, "message", e.getMessage());
            } catch (Exception e) {
                status = 500;
                result = Json.obj("code", 500, "message", String.valueOf(e));
            }
            if (call != null) {
                for (Map.Entry<String, String> c : call.setCookies.entrySet()) {
                    exchange.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
                }
            }
            byte[] bytes;
            String type;
            if (result instanceof Binary b) {
                bytes = b.bytes();
                type = b.contentType();
            } else if (result == JSON_NULL) {
                bytes = "null".getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else {
                bytes = GSON.toJson(result == null ? Map.of() : result).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    /** Follows a link made by GET 1.2/util/short_torberex. */
    private boolean redirect(HttpExchange exchange, String key) throws IOException {
        String url;
        synchronized (this) {
            int id;
            try {
                id = Integer.parseInt(key, 36);
            } catch (NumberFormatException e) {
                return false;
            }
            if (id < 0 || id >= startInfo.shortUrls.size()) return false;
            url = startInfo.shortUrls.get(id);
        }
        exchange.getResponseHeaders().set("Location", url);
        exchange.sendResponseHeaders(302, -1);
        return true;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port);
        System.out.println("Stub server listening on " + server.baseUrl() + " (API under /api/), chat socket on "
                + server.socketUrl());
    }
}
