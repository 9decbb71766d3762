/*
 * Saves and replays the session cookie through BaseApplication.loginPref. checkSession takes the
 * value from a Set-Cookie response header that begins with "connect.sid". addSession sends it back
 * as a Cookie header together with the user's language id, and clearCookie resets it. The stored
 * "nocookie" value marks the absence of a session, which is why callers compare against
 * NO_COOKIE_VALUE. One shared instance is created eagerly.
 */
package com.torberex.app.core.api;

import com.torberex.app.BaseApplication;
import com.torberex.app.global.UserProfileModel;

import java.util.Map;

public class CookieManager {

    private static final String TAG = CookieManager.class.getSimpleName();
    private static CookieManager instance = new CookieManager();
    public static final String SESSION_ID_KEY = "connect.sid";
    public static final String NO_COOKIE_VALUE = "nocookie";
    public static final String SET_COOKIE_KEY = "Set-Cookie";
    public static final String SET_LOWER_COOKIE_KEY = "set-cookie";
    public static final String COOKIE_KEY = "Cookie";
    public static final String SAVED_COOKIE_DATE = "saved_cookie_date";

    public static CookieManager getInstance(){
        return instance;
    }

    public void checkSession(Map<String, String> headers){
        // Map lookups are case-sensitive, so both spellings of the header name are tried,
        // "Set-Cookie" first.
        if (headers.containsKey(SET_COOKIE_KEY) && headers.get(SET_COOKIE_KEY).startsWith(SESSION_ID_KEY)) {
            saveCookie(headers.get(SET_COOKIE_KEY));
        } else if (headers.containsKey(SET_LOWER_COOKIE_KEY) && headers.get(SET_LOWER_COOKIE_KEY).startsWith(SESSION_ID_KEY)) {
            saveCookie(headers.get(SET_LOWER_COOKIE_KEY));
        }
    }

    public void addSession(Map<String, String> headers){
        String sessionId = BaseApplication.loginPref.getString(SESSION_ID_KEY, NO_COOKIE_VALUE);
        if(!sessionId.equals(NO_COOKIE_VALUE)){
            StringBuilder builder = new StringBuilder();
            builder.append(SESSION_ID_KEY);
            builder.append("=");
            builder.append(sessionId);

            // -1 means no language id, in which case only the session pair is sent.
            if(UserProfileModel.getMyLangId() != -1){
                builder.append("; lang_id = " + UserProfileModel.getMyLangId());
            }

            headers.put(COOKIE_KEY, builder.toString());
        }
    }

    private void saveCookie(String cookie){
        if(cookie.length() > 0){
            long currentDate = System.currentTimeMillis();
            // "connect.sid=abc; Path=/" splits to "connect.sid=abc" and then to "abc"; the limit
            // of 2 keeps any '=' inside the value. A pair without '=' makes the [1] index throw.
            String sessionId = cookie.split(";")[0].split("=", 2)[1];
            // commit writes synchronously and stores the save time next to the id.
            BaseApplication.loginPref.edit().putString(SESSION_ID_KEY, sessionId).putLong(SAVED_COOKIE_DATE, currentDate).commit();
        }
    }

    public void clearCookie(){
        // Restores the "nocookie" marker and a zero date, so later requests send only the lang_id
        // cookie.
        BaseApplication.loginPref.edit().putLong(CookieManager.SAVED_COOKIE_DATE, 0).putString(CookieManager.SESSION_ID_KEY, CookieManager.NO_COOKIE_VALUE).commit();
    }
}
