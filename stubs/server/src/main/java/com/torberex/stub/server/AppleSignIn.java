/*
 * Stands in for Sign in with Apple as the app's backend meets it. Apple's authorize page
 * (https://appleid.apple.com/auth/authorize, which the app opens in a web view) is played by a test:
 * authorize() reads the page's address and gives the form that Apple posts to its redirect_uri once
 * the user agrees (response_mode=form_post: state, a one-time code, the id token and, the first
 * time, the user's name and e-mail). The backend's callback (POST /auth/apple/callback) exchanges the
 * code, as the backend does at Apple, and answers the page whose JSON the app reads (AppleAuthResponse).
 */
package com.torberex.stub.server;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AppleSignIn {

    static final String CALLBACK_PATH = "/auth/apple/callback";

    private record AppleUser(String id, String email, String firstName) {
    }

    private final Map<String, AppleUser> codes = new HashMap<>();

    void register(StubServer s) {
        s.route("POST", CALLBACK_PATH.substring(1), c -> {
            AppleUser user = codes.remove(c.require("code"));
            if (user == null) throw new ApiError(400, 400, "invalid_grant");
            return Json.obj("ap_id", user.id, "ap_id_token", c.require("id_token"), "ap_email", user.email,
                    "ap_first_name", user.firstName, "access_token", "apple-" + UUID.randomUUID());
        });
    }

    /** The form that Apple's authorize page at this address posts to its redirect_uri once this Apple user agrees. */
    String authorize(String authorizeUrl, String id, String email, String firstName) {
        String state = "";
        for (String pair : URI.create(authorizeUrl).getRawQuery().split("&")) {
            if (pair.startsWith("state=")) state = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, new AppleUser(id, email, firstName));
        String user = StubServer.GSON.toJson(Json.obj("name", Json.obj("firstName", firstName), "email", email));
        return "state=" + enc(state) + "&code=" + code + "&id_token=" + enc("id-token-" + id) + "&user=" + enc(user);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
