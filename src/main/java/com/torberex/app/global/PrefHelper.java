/*
 * Reads and writes a fixed set of flags in the shared preferences held by
 * TorberexApplication.oriPref: whether a new request exists, whether four guide popups should
 * still show, and the stored user level. The object holds no state of its own, so every PrefHelper
 * instance, including the lazily created shared one, sees the same values. The getter defaults
 * match the values that init writes.
 */
package com.torberex.app.global;

import com.torberex.app.TorberexApplication;

/**
 * Wrapper over TorberexApplication.oriPref. Every setter uses commit(), which writes synchronously
 * before returning.
 */
public class PrefHelper {

	private static final String GUIDE_REGISTER_DT_KEY = "guide_register_dt";
	private static final String NEW_REQUEST_KEY = "new_request";
	private static final String GUIDE_DIRECT_TR_KEY = "guide_directtr_web";
	private static final String GUIDE_MODE_CHANGED_KEY = "guide_already_mode_change";
	private static final String GUIDE_SELECT_TR_KEY = "guide_select_tr";
	private static final String USER_LEVEL_KEY = "user_level";
	/**
	 * Returned by getUserLevel when no level has been stored, and written back by init.
	 */
	public static final int DEFAULT_USER_LEVEL = -1;
	public static PrefHelper instance;

	/**
	 * Creates the instance with a double check under the class lock; the constructor is public, so
	 * callers can also create separate instances.
	 */
	public static PrefHelper getInstance() {
		if (instance == null) {
			synchronized (PrefHelper.class) {
				if (instance == null) {
					instance = new PrefHelper();
				}
			}
		}
		return instance;
	}

	public PrefHelper() {
		;
	}

	/**
	 * 모든 Preference 값 초기화.
	 */
	public void init() {
		// Each setter commits on its own, so init performs six separate synchronous writes;
		// afterwards the guides show again and the user level reads -1.
		setNewRequest(false);
		setShowDirectTrGuide(true);
		setShowModeChangeGuide(true);
		setVisibleSelectTrGuide(true);
		setUserLevel(DEFAULT_USER_LEVEL);
		setShowRegisterDTGuide(true);
	}

	/** 유저가 새로운 요청이 있는지 알려주는 변수 */
	public boolean hasNewRequest() {
		return TorberexApplication.oriPref.getBoolean(NEW_REQUEST_KEY, false);
	}

	public void setNewRequest(boolean isNew) {
		TorberexApplication.oriPref.edit().putBoolean(NEW_REQUEST_KEY, isNew)
				.commit();
	}

	/** N단어 N문장 번역 - Direct TR 가이드 팝업 */
	public boolean shudShowDirectTrGuide() {
		return TorberexApplication.oriPref.getBoolean(GUIDE_DIRECT_TR_KEY, true);
	}

	public void setShowDirectTrGuide(boolean visible) {
		TorberexApplication.oriPref.edit()
				.putBoolean(GUIDE_DIRECT_TR_KEY, visible).commit();
	}

	/** Normal 모드 / Elite 모드 변경 가이드 팝업 */
	public boolean shudShowModeChangeGuide() {
		return TorberexApplication.oriPref.getBoolean(GUIDE_MODE_CHANGED_KEY,
				true);
	}

	public void setShowModeChangeGuide(boolean visible) {
		TorberexApplication.oriPref.edit()
				.putBoolean(GUIDE_MODE_CHANGED_KEY, visible).commit();
	}

    public boolean shudShowRegisterDTGuide() {
        return TorberexApplication.oriPref.getBoolean(GUIDE_REGISTER_DT_KEY,
                true);
    }

    public void setShowRegisterDTGuide(boolean visible) {
        TorberexApplication.oriPref.edit()
                .putBoolean(GUIDE_REGISTER_DT_KEY, visible).commit();
    }

	/**
	 * 셀렉트 TR 가이드 팝업
	 */
	public boolean shudShowSelectTrGuide() {
		// Defaults to true, so the select guide shows until setVisibleSelectTrGuide(false) has
		// been stored.
		return TorberexApplication.oriPref.getBoolean(GUIDE_SELECT_TR_KEY, true);
	}

	public void setVisibleSelectTrGuide(boolean visible) {
		TorberexApplication.oriPref.edit()
				.putBoolean(GUIDE_SELECT_TR_KEY, visible).commit();
	}

	public void setUserLevel(int level) {
		TorberexApplication.oriPref.edit().putInt(USER_LEVEL_KEY, level).commit();
	}

	public int getUserLevel() {
		return TorberexApplication.oriPref.getInt(USER_LEVEL_KEY,
				DEFAULT_USER_LEVEL);
	}

}
