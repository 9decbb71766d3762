/*
 * Stands in for WeChat's OAuth server (https://api.weixin.qq.com/sns/...), which the app's WeChat
 * sign-in asks directly (data.remote.ChinaAuthApi) and which cannot be had here. It keeps the WeChat
 * users that a test lets sign in, exchanges the one-time code that WeChat hands the app for an access
 * token and the user's open id, and answers the user's profile for that token, in WeChat's JSON
 * shapes (an "errcode" object for a refused call). The app reaches it through SignInHosts.
 */
package com.torberex.stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class WeixinOAuth {

    static final String HOST = "api.weixin.qq.com";

    private record WeixinUser(String openId, String nickname) {
    }

    private final Map<String, WeixinUser> codes = new HashMap<>();
    private final Map<String, WeixinUser> tokens = new HashMap<>();

    WeixinOAuth(SignInHosts hosts) {
        hosts.serve("/sns/oauth2/access_token", e -> SignInHosts.answer(e, accessToken(SignInHosts.query(e))));
        hosts.serve("/sns/userinfo", e -> SignInHosts.answer(e, userInfo(SignInHosts.query(e))));
    }

    /** A one-time code for this WeChat user, as WeChat hands it to the app once the user agrees. */
    synchronized String authorize(String openId, String nickname) {
        String code = UUID.randomUUID().toString();
        codes.put(code, new WeixinUser(openId, nickname));
        return code;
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
}
