/*
 * Keeps the API session id in the login preferences: checkSessionCookie extracts it from a
 * Set-Cookie response header, addSessionCookie writes it into request headers, and clearCookie
 * resets it. The stored value NO_COOKIE_VALUE is the shared marker for no session, also checked by
 * APIInfo and APIMultiPartRequest.
 */
package com.torberex.app.api.network;

import com.torberex.app.TorberexApplication;
import com.torberex.app.global.UserProfileModel;

import java.util.Map;

public class CookieManager {

	private static CookieManager instance = new CookieManager();
	private static final String TAG = CookieManager.class.getSimpleName();

	public static final String SET_COOKIE_KEY = "Set-Cookie";
	public static final String SET_LOWER_COOKIE_KEY = "set-cookie";
	public static final String COOKIE_KEY = "Cookie";
	public static final String SESSION_COOKIE_NAME = "connect.sid";
	
	public static final String SAVED_COOKIE_DATE = "saved_cookie_date";
	
	public static final String NO_COOKIE_VALUE = "nocookie";
	
	public static CookieManager getInstance() {
		return instance;
	}
	
	/**
	 * Checks the exact keys "Set-Cookie" and then "set-cookie"; only a value starting with the
	 * session cookie name is saved.
	 */
	public void checkSessionCookie(Map<String, String> headers) {

		if (headers.containsKey(SET_COOKIE_KEY) && headers.get(SET_COOKIE_KEY).startsWith(SESSION_COOKIE_NAME)) {
			saveCookie(headers.get(SET_COOKIE_KEY));
		} else if (headers.containsKey(SET_LOWER_COOKIE_KEY) && headers.get(SET_LOWER_COOKIE_KEY).startsWith(SESSION_COOKIE_NAME)) {
			saveCookie(headers.get(SET_LOWER_COOKIE_KEY));
		}

	}
	
	/**
	 * Leaves headers untouched when no session is stored.
	 */
	public void addSessionCookie(Map<String, String> headers) {
		String sessionId = TorberexApplication.loginPref.getString(SESSION_COOKIE_NAME, NO_COOKIE_VALUE);
		
		if (!sessionId.equals(NO_COOKIE_VALUE)) {
			StringBuilder builder = new StringBuilder();
			builder.append(SESSION_COOKIE_NAME);
			builder.append("=");
			builder.append(sessionId);
			if (UserProfileModel.getMyLangId() != -1) {
				builder.append("; lang_id = " + UserProfileModel.getMyLangId());
			}
			
			headers.put(COOKIE_KEY, builder.toString());			
		}
	}
	
	/**
	 * Example: "connect.sid=abc; Path=/" gives "abc"; splitting with limit 2 keeps any '=' inside
	 * the value, and an empty cookie is ignored.
	 */
	private void saveCookie(String cookie) {
        long currentTime = System.currentTimeMillis();

		if (cookie.length() > 0) {
        	String sessionCookie = cookie.split(";")[0];
        	String sessionSid = sessionCookie.split("=", 2)[1];
        	
        	TorberexApplication.loginPref.edit()
        	.putString(SESSION_COOKIE_NAME, sessionSid)
        	.putLong(SAVED_COOKIE_DATE, currentTime)
        	.commit();
        }
	}
	
	/**
	 * Date 0 and the marker value make every caller see no session, so the next auth response's
	 * cookie is captured again.
	 */
	public void clearCookie() {
		TorberexApplication.loginPref.edit()
        .putLong(SAVED_COOKIE_DATE, 0L)
        .putString(SESSION_COOKIE_NAME, NO_COOKIE_VALUE)
        .commit();
	}
}
