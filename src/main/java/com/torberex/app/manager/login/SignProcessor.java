/*
 * Decides at app start how to restore a session from the data SignDataStorage loads from
 * preferences: with a saved timestamp it either signs in again after clearing cookies or just
 * fetches the profile, without one it re-signs in when a credential exists and the cookie is
 * short, and otherwise shows the sign-in view. Provider priority is Facebook token, then Twitter
 * token, then email and password, and null dialogs are passed throughout.
 */
package com.torberex.app.manager.login;

import android.content.Context;

import com.torberex.app.api.network.CookieManager;
import com.torberex.app.main.LoadingActivity;

public class SignProcessor {

	private static final String TAG = SignProcessor.class.getSimpleName();
	/**
	 * Eagerly created singleton; the class keeps no state of its own.
	 */
	private static final SignProcessor instance = new SignProcessor();
	/**
	 * Compared against the whole-day count from getDayDiff, not against milliseconds.
	 */
	private final int SESSION_KEY_EXPIRED_DAY = 4320000;

	public static SignProcessor getInstance() {
		return instance;
	}

	public void processAutoSignin(Context context) {

		long nowMilis = System.currentTimeMillis();

		SignDataStorage.setDataFromPreference();
		// A savedMillis of 0 means no sign-in time was stored.
		if (SignDataStorage.savedMillis != 0) {
			// 저장된 로그인 정보가 기한을 넘긴 경우 쿠키삭제후 다시로긴한다.
			if (getDayDiff(SignDataStorage.savedMillis, nowMilis) > SESSION_KEY_EXPIRED_DAY) {
				// Old cookies are cleared so the following sign-in gets a new session.
				CookieManager.getInstance().clearCookie();
				// Facebook
				if (!SignDataStorage.fbAcToken.equals("")) {
					SignFacebookManager.getInstance().processSignIn(context, SignDataStorage.email, SignDataStorage.fbId, SignDataStorage.fbAcToken, null);
				// Twitter
				} else if (!SignDataStorage.twAcToken.equals("")) {
					SignTwitterManager.getInstance().processSignIn(context, SignDataStorage.twId, SignDataStorage.twAcToken, SignDataStorage.twToSecret, null);
				}
				// Email
				else {
					SignEmailManager.getInstance().processSignIn(context, SignDataStorage.email, SignDataStorage.password, true);
				}
			}
			// 일정기간동안 로그인정보가 유효한 경우
			else {
				// The stored session is still accepted, so only the profile is requested.
				SignEmailManager.getInstance().reqAPIGetMyProfile(context, null);
			}
		}
		// 저장된 시간데이타가 없고, 로그인 할 쿠키값도 없고, 이전 로그인의 기록이 존재하는 경우
		else if (SignDataStorage.cookie.length() < 10 && (SignDataStorage.password.length() > 0 || SignDataStorage.fbAcToken.length() > 0 || SignDataStorage.twAcToken.length() > 7)) {
			// FaceBook
			if (!SignDataStorage.fbAcToken.equals("")) {
				SignFacebookManager.getInstance().processSignIn(context, SignDataStorage.fbId, SignDataStorage.email, SignDataStorage.fbAcToken, null);
			}
			// Twitter
			else if (!SignDataStorage.twAcToken.equals("")) {
				SignTwitterManager.getInstance().processSignIn(context, SignDataStorage.twId, SignDataStorage.twAcToken, SignDataStorage.twToSecret, null);
			}
			// Email
			else {
				SignEmailManager.getInstance().processSignIn(context, SignDataStorage.email, SignDataStorage.password, true);
			}
		}
		// 이전 로그인의 기록이 없는 경우
		else {
			// Casts to LoadingActivity, so the context passed in must be one.
			processFailSignIn(context);
		}

	}

	private void processFailSignIn(Context context) {
		((LoadingActivity) context).showSignView();
	}

	private long getDayDiff(long savedDate, long nowDate) {
		// Integer division truncates; for example 2 days and 5 hours of difference gives 2. The
		// divisor 86,400,000 still fits in an int.
		long diffDays = (nowDate - savedDate) / (1000 * 60 * 60 * 24);
		return diffDays;
	}
}
