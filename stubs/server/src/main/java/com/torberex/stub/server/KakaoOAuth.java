/*
 * Stands in for Kakao's sign-in servers as the Kakao SDK asks them: the one-time code that Kakao's
 * sign-in page hands back once the user agrees (authorize(), played by a test), its exchange for an
 * access token (https://kauth.kakao.com/oauth/token) and the user for that token
 * (https://kapi.kakao.com/v2/user/me), in Kakao's JSON shapes (an "error" object for a refused code,
 * code -401 for a refused token). The SDK reaches it through SignInHosts.
 */
package com.torberex.stub.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class KakaoOAuth {

    static final String AUTH_HOST = "kauth.kakao.com";
    static final String API_HOST = "kapi.kakao.com";

    private record KakaoUser(long id, String email) {
    }

    private final Map<String, KakaoUser> codes = new HashMap<>();
    private final Map<String, KakaoUser> tokens = new HashMap<>();

    KakaoOAuth(SignInHosts hosts) {
        hosts.serve("/oauth/token", this::token);
        hosts.serve("/v2/user/me", this::me);
    }

    /** A one-time code for this Kakao user, as Kakao's sign-in page hands it to the app once the user agrees. */
    synchronized String authorize(long id, String email) {
        String code = UUID.randomUUID().toString();
        codes.put(code, new KakaoUser(id, email));
        return code;
    }

    private void token(HttpExchange e) throws IOException {
        Map<String, String> q = SignInHosts.query(e);
        KakaoUser user;
        String token = UUID.randomUUID().toString();
        synchronized (this) {
            user = "authorization_code".equals(q.get("grant_type")) ? codes.remove(q.getOrDefault("code", "")) : null;
            if (user != null) tokens.put(token, user);
        }
        if (user == null) {
            SignInHosts.answer(e, 400, Json.obj("error", "invalid_grant", "error_description", "authorization code not found"));
        } else {
            SignInHosts.answer(e, Json.obj("access_token", token, "token_type", "bearer", "expires_in", 43199,
                    "refresh_token", UUID.randomUUID().toString(), "refresh_token_expires_in", 5183999));
        }
    }

    private void me(HttpExchange e) throws IOException {
        String auth = e.getRequestHeaders().getFirst("Authorization");
        KakaoUser user;
        synchronized (this) {
            user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        }
        if (user == null) {
            SignInHosts.answer(e, 401, Json.obj("msg", "this access token does not exist", "code", -401));
        } else {
            SignInHosts.answer(e, Json.obj("id", user.id, "kakao_account", Json.obj("email", user.email,
                    "is_email_valid", true, "is_email_verified", true)));
        }
    }
}
