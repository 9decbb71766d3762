package com.torberex.app.manager.login;

import android.content.Context;

import com.torberex.app.core.api.CookieManager;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.main.IntroActivity;
import com.torberex.app.manager.LoginManager;

/**
 * Holds the shared LoginManager instance and the automatic sign-in run at start-up.
 */
public abstract class AbsLoginManager {

	/**
	 * volatile so that double-checked locking hands out a fully built instance.
	 */
	private static volatile LoginManager instance;

	/**
	 * session key expired day
	 */
	private static final int SESSION_KEY_EXPIRED_DAY = 60 * 24 * 3000;
	
	
	
	public static LoginManager getInstance() {
		if(instance == null) {
			synchronized (LoginManager.class) {
				if(instance == null) {
					instance = new LoginManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * check token availability and try automatic sign in
	 */
	public void signInAuto(Context context) {
		// With a null context nothing is attempted.
		if(context == null) {
			return;
		}
		
		/**
		 * get current date from system
		 */
		long curMilis = System.currentTimeMillis();
		
		/**
		 * check time Data
		 */
		SignDataStorage.setDataFromPreference();
		// A savedMillis of 0 means no session time was stored.
		if(SignDataStorage.savedMillis != 0) {
			long expDay = getDayDiff(SignDataStorage.savedMillis, curMilis);
			if(expDay > SESSION_KEY_EXPIRED_DAY) { // expired.. 
				CookieManager.getInstance().clearCookie();
				
				/**
				 * request to login process
				 */
				boolean resultSNS = LoginManager.getInstance().signInSNS(context);
				// SNS sign-in is tried first. Email and password are used only when it returns
				// false.
				if(!resultSNS) {
					SignEmailManager.getInstance().processSignIn(context, SignDataStorage.userId, SignDataStorage.password, true);
				}
			} else {
				/**
				 * session still valid, request my profile
				 */
				SignEmailManager.getInstance().reqAPIGetMyProfile(context, null);
			}
		} else {
			/**
			 * no saved session time. sign in with stored credentials, or show the sign-in screen.
			 */
            if((SignDataStorage.cookie.length() < 10) && (SignDataStorage.password.length() > 0 || SignDataStorage.fbAcToken.length() > 0 || SignDataStorage.twAcToken.length() > 7)) {
            	// Reached when the stored cookie is under 10 characters and a password, a Facebook
            	// token or a Twitter token over 7 characters is stored.
            	boolean resultSNS = LoginManager.getInstance().signInSNS(context);

            	if(!resultSNS) {
            		SignEmailManager.getInstance().processSignIn(context, SignDataStorage.userId, SignDataStorage.password, true);
            	}
            } else {
				onFailAudoSignIn(context);
			}
		}
	}

	/**
	 * if auto sign-in fail, show sign-in screen
	 */
	private static void onFailAudoSignIn(Context context) {
		if(context != null && (context instanceof IntroActivity)) {
			((AppIntroActivity) context).showSignView();
		}
	}
	
	
	/**
	 * @return result are counted based on days.
	 * @description measure the time between old_date to new_date
	 */
	private static long getDayDiff(long old_date, long new_date) {
		long diff = (new_date - old_date);
		// Integer division truncates toward zero. 36 hours gives 1 day, and a negative gap of one
		// hour gives 0.
		long dayCount = (long) diff / (24 * 60 * 60 * 1000);
		
		return dayCount;
	}
	
}
