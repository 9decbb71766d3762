/*
 * Wraps the shared preferences held in BaseApplication.oriPref as a lazily created singleton. It
 * gives typed getters and setters for guide visibility flags, a new-request flag, the user level
 * and a stored app version string. Every setter writes with commit, which saves synchronously, and
 * every getter supplies a default for a missing key.
 */
package com.torberex.app.manager;

import com.torberex.app.BaseApplication;
import com.torberex.app.TorberexApplication;

public class PrefHelper {
    public static PrefHelper instance;
    private static final String NEW_REQUEST_KEY = "new_request";
    private static final String GUIDE_DIRECT_TR_KEY = "guide_directtr_web";
    private static final String GUIDE_MODE_CHANGED_KEY = "guide_already_mode_change";
    private static final String GUIDE_REGISTER_DT_KEY = "guide_register_dt";
    private static final String GUIDE_SELECT_TR_KEY = "guide_select_tr";

    private static final String USER_LEVEL_KEY = "user_level";

    private static final String UPDATED_LATEST_APP_VERSION = "show_app_update_popup";

    public static final int DEFAULT_USER_LEVEL = -1;

    /**
     * Double-checked locking creates the single instance on first use.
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

    /**
     * Resets every guide flag to shown and clears the new-request flag; see setUserLevel for how
     * the level call behaves.
     */
    public void init() {
        setNewRequest(false);
        setShowDirectTrGuide(true);
        setShowModeChangeGuide(true);
        setVisibleSelectTrGuide(true);
        setUserLevel(DEFAULT_USER_LEVEL);
        setShowRegisterDTGuide(true);
    }

    public boolean hasNewRequest() {
        return BaseApplication.oriPref.getBoolean(NEW_REQUEST_KEY, false);
    }

    public void setNewRequest(boolean isNew) {
        BaseApplication.oriPref.edit().putBoolean(NEW_REQUEST_KEY, isNew).commit();
    }

    public boolean shudShowDirectTrGuide() {
        return BaseApplication.oriPref.getBoolean(GUIDE_DIRECT_TR_KEY, true);
    }

    public void setShowDirectTrGuide(boolean visible) {
        BaseApplication.oriPref.edit().putBoolean(GUIDE_DIRECT_TR_KEY, visible).commit();
    }

    public boolean shudShowModeChangeGuide() {
        return BaseApplication.oriPref.getBoolean(GUIDE_MODE_CHANGED_KEY, true);
    }

    public void setShowModeChangeGuide(boolean visible) {
        BaseApplication.oriPref.edit().putBoolean(GUIDE_MODE_CHANGED_KEY, visible).commit();
    }

    public boolean shudShowRegisterDTGuide() {
        return BaseApplication.oriPref.getBoolean(GUIDE_REGISTER_DT_KEY, true);
    }

    public void setShowRegisterDTGuide(boolean visible) {
        BaseApplication.oriPref.edit().putBoolean(GUIDE_REGISTER_DT_KEY, visible).commit();
    }

    public boolean shudShowSelectTrGuide() {
        return BaseApplication.oriPref.getBoolean(GUIDE_SELECT_TR_KEY, true);
    }

    public void setVisibleSelectTrGuide(boolean visible) {
        BaseApplication.oriPref.edit().putBoolean(GUIDE_SELECT_TR_KEY, visible).commit();
    }

    /**
     * Only positive levels are stored. Zero or negative values, DEFAULT_USER_LEVEL included, leave
     * any saved level untouched, so getUserLevel returns -1 only until a positive level is first
     * saved.
     */
    public void setUserLevel(int level) {
        if (level > 0) {
            BaseApplication.oriPref.edit().putInt(USER_LEVEL_KEY, level).commit();
        }
    }

    public int getUserLevel() {
        return BaseApplication.oriPref.getInt(USER_LEVEL_KEY, DEFAULT_USER_LEVEL);
    }

    public void setUpdatedLatestVersion(String version) {
        BaseApplication.oriPref.edit().putString(UPDATED_LATEST_APP_VERSION, version).commit();
    }

    /**
     * With nothing stored, the running app's version is returned, so the value equals the current
     * version until another one is saved.
     */
    public String getUpdatedLatestVersion() {
        return BaseApplication.oriPref.getString(UPDATED_LATEST_APP_VERSION, TorberexApplication.getAppVersionInfo());
    }
}
