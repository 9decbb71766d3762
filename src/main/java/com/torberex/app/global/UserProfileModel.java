/*
 * Holds the signed-in user's profile as process-wide static fields. setModel fills them from a
 * server profile JSON object, and clear resets them to guest defaults. The user's language is kept
 * in shared preferences as a code and id pair; any language that AppGlobalContainer does not
 * support is replaced by a default pair chosen by China mode. setModel also feeds rewards and reco
 * points into RewardsList and RecoPointsContainer. updatePoints refreshes only the point counts
 * over the network, then notifies the calling activity and an optional listener. Server timestamps
 * are compared with login preferences to decide when the language set and list need reloading.
 */
package com.torberex.app.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.torberex.app.BaseApplication;
import com.torberex.app.TorberexApplication;
import com.torberex.app.api.UserController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.Field;
import com.torberex.app.model.Language;
import com.torberex.app.model.RecoPoints;
import com.torberex.app.model.Reward;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileModel {

    private static String TAG = UserProfileModel.class.getSimpleName();
    // -----keys-----
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "username";
    public static final String USER_EMAIL = "email";
    public static final String USER_VERIFIED = "email_valid";
    public static final String USER_PHOTO_URL = "photo_url";
    public static final String USER_CCIP = "ccip";
    public static final String USER_BG_URL = "bg_url";
    public static final String USER_POINTS = "points";
    public static final String USER_USEDPOINTS = "used_points";
    public static final String GIFT_POINTS = "gift_points";
    public static final String GIFT_USEDPOINTS = "used_gift_points";
    public static final String USER_COUNTRY_ID = "country_id";
    public static final String USER_COUNTRY_NAME = "country";
    public static final String USER_DESCRIPTION = "self_description";
    public static final String USER_GRADE = "grade";
    public static final String USER_LEVEL = "level";
    public static final String USER_RECO_CODE = "reco_code";
    public static final String USER_CURRENCY_ID = "currency_id";
    public static final String USER_CURRNECY_SIGN = "currency_sign";
    public static final String USER_CURRENCY_CODE = "currency_code";
    public static final String USER_TZ = "tz";

    /**
     * auth_kr and agree_tc arrive as text flags and are true only for "Y" in any letter case.
     */
    public static final String USER_AGREE_TC = "agree_tc";
    public static final String USER_AUTH = "auth_kr";
    public static final String USER_TRAINING = "training";
    public static final String USER_DIRECT_TRANSLATOR = "direct_translator";
    public static final String USER_MODE_KEY = "user_mode";
    public static final String USER_ENTERTAINER = "flitweet";


    /**
     * Preference keys under which saveMyLangInfo stores the chosen language code and its id as a
     * pair.
     */
    public static final String LANG_CODE_KEY = "lang_code";
    public static final String LANG_ID_KEY = "lang_id";
    /**
     * Fallback pair used whenever a stored or requested language is unsupported or cannot be read;
     * fixed by BaseApplication.isChinaMode when the class loads.
     */
    public static final String DEFAULT_LANG_CODE = BaseApplication.isChinaMode? "zh-CN" : "en";
    public static final int DEFAULT_LANG_ID = BaseApplication.isChinaMode? 11 : 17;

    // -----variables-----
    public static int userId = -1;
    public static String username = "Guest";
    public static String email = "";
    public static String photoURL = "";
    public static String bgURL = "";
    /**
     * availablePoints is never read from JSON; setModel and updatePoints both derive it as total
     * minus used.
     */
    public static int totalPoints = 0;
    public static int availablePoints = 0;
    public static int usedPoints = 0;
    public static int giftPoints = 0;
    public static int giftUsedPoints = 0;
    public static int countryID = -1;
    public static String countryName = "";
    public static String description = "";
    /**
     * Default grade text, used when the profile has no grade and again by clear.
     */
    private static String GRADE = "☆☆☆☆☆☆";
    public static String grade = GRADE;
    public static int level = 0;
    public static String recoCode = "";
    /**
     * If currency_id is missing, setModel falls back to 5, but currencyCode and currencySign
     * become empty text rather than "USD" and "$".
     */
    public static int currencyID = 5;
    public static String currencyCode = "USD";
    public static String currencySign = "$";
    public static String ccip = "EN";
    public static double tz = 0;

    public static boolean emailVerified;
    public static boolean phoneVerified;

    public static boolean agreeTc;

    public static String deviceToken;
    public static boolean synced;

    public static boolean isNewPaypal;
    public static boolean canWriteReqComment;
    /**
     * setModel and clear replace this list instead of only mutating it, so a reference taken
     * earlier keeps the old object; canTraining treats entries 0 and 1 as the first and second
     * languages.
     */
    public static ArrayList<Language> langItems = new ArrayList<Language>();
    public static ArrayList<Field> fieldItems = new ArrayList<Field>();
    public static ArrayList<Long> eventIds = new ArrayList<Long>();

    /**
     * Stays null until setModel runs, and isRequester then returns false.
     */
    public static CodeBook.USER_MODE userMode;

    public static boolean isTrained;

    public static boolean eventShown;

    /**
     * Server timestamps compared against login preferences by shudUpdateLanglist and
     * shudUpdateLangset.
     */
    public static long langlistUpdatedTime;

    public static String latestVersion;
    public static String updateType;
    public static String updateUrl;

    public static boolean auth;

    public static boolean isEntertainer;
    public static boolean isDirectTranslator;

    public static boolean isSignUp;

    public static String phoneNumber;
    public static int countryCallingCode;

    public static int freeAvailCnt;
    public static int freeShareLimit;
    public static int freeShareLangSetNo;
    public static String freeShareUrl;


    public static long langsetUpdatedTime;
    /**
     * Callback that updatePoints runs after the point fields have been refreshed.
     */
    public interface ProfileUpdateListener {
        public void onUpdated();
    }

    /**
     * Most fields use opt reads, so an absent key yields 0, -1 or empty text. The getJSONObject
     * and getJSONArray calls throw, though; for example, a missing "phone" object ends the block
     * early. Fields set before the throw hold the new values, and later ones keep their previous
     * values.
     */
    public static void setModel(JSONObject profileJO) {
        try {
            userId = profileJO.optInt(USER_ID, -1);
            username = profileJO.optString(USER_NAME);
            email = profileJO.optString(USER_EMAIL);
            photoURL = profileJO.optString(USER_PHOTO_URL);
            bgURL = profileJO.optString(USER_BG_URL);
            totalPoints = profileJO.optInt(USER_POINTS, 0);
            usedPoints = profileJO.optInt(USER_USEDPOINTS, 0);
            // Example: points 120 and used_points 45 give availablePoints 75.
            availablePoints = totalPoints - usedPoints;
            giftPoints = profileJO.optInt(GIFT_POINTS, 0);
            giftUsedPoints = profileJO.optInt(GIFT_USEDPOINTS, 0);
            countryID = profileJO.optInt(USER_COUNTRY_ID, -1);
            countryName = profileJO.optString(USER_COUNTRY_NAME);
            // optString gives the text "null" for a JSON null, so a null or missing value is
            // read as empty text instead.
            description = profileJO.isNull(USER_DESCRIPTION) ? "" : profileJO.optString(USER_DESCRIPTION);
            grade = profileJO.optString(USER_GRADE, GRADE);
            level = profileJO.optInt(USER_LEVEL, 0);
            recoCode = profileJO.optString(USER_RECO_CODE, "");
            currencyID = profileJO.optInt(USER_CURRENCY_ID, 5);
            currencyCode = profileJO.optString(USER_CURRENCY_CODE);
            currencySign = profileJO.optString(USER_CURRNECY_SIGN);
            ccip = profileJO.optString(USER_CCIP);
            tz = profileJO.optDouble(USER_TZ, 0.0);
            emailVerified = profileJO.optBoolean(USER_VERIFIED, false);

            // The phone object is required; a null or missing tel marks the phone as unverified
            // and clears the number.
            if (profileJO.getJSONObject("phone").isNull("tel")) {
                phoneVerified = false;
                phoneNumber = null;
                countryCallingCode = -1;
            } else {
                JSONObject phoneJO = profileJO.getJSONObject("phone");
                phoneVerified = true;
                phoneNumber = phoneJO.optString("tel");
                countryCallingCode = phoneJO.optInt("country_calling_code");
            }

            // A missing key gives empty text, so the flag becomes false.
            auth = profileJO.optString(USER_AUTH).equalsIgnoreCase("Y");
            agreeTc = profileJO.optString(USER_AGREE_TC).equalsIgnoreCase("Y");
            isEntertainer = profileJO.optBoolean(USER_ENTERTAINER, false);

            // True only when the object has at least one key and its active flag is true; a null
            // or missing value leaves the previous setting unchanged.
            if (!profileJO.isNull(USER_DIRECT_TRANSLATOR)) {
                isDirectTranslator = profileJO.getJSONObject(USER_DIRECT_TRANSLATOR).keys().hasNext()
                        && profileJO.getJSONObject(USER_DIRECT_TRANSLATOR).optBoolean("active");
            }

            // A missing key counts as requester; any other value than exactly "requester" selects
            // TRANSLATOR.
            if (profileJO.optString(USER_MODE_KEY, "requester").equals("requester")) {
                userMode = CodeBook.USER_MODE.REQUESTER;
            } else {
                userMode = CodeBook.USER_MODE.TRANSLATOR;
            }
            eventShown = false;

            // --lang items--
            langItems.clear();
            // The clear on the previous line also empties the old list object, so holders of the
            // old reference see it empty.
            langItems = new ArrayList<Language>();
            if (!profileJO.isNull("langs")) {
                JSONArray langJA = profileJO.getJSONArray("langs");
                for (int i = 0; i < langJA.length(); i++) {
                    JSONObject langJO = langJA.getJSONObject(i);
                    Language langItem = new Language();
                    langItem.setModel(langJO);
                    langItems.add(langItem);

                    // -----if it is the default language(init)
                    if (i == 0) {
                        // Saves the first language as the user's language; saveMyLangInfo swaps in
                        // the default pair if that code is unsupported.
                        UserProfileModel.saveMyLangInfo(langItem.getCode());
                    }
                }
            } else {
                // With no langs, the list holds a single entry built from the saved language id.
                langItems.add(getMyLanguage());
            }

            // -----rewards-----
            if (!profileJO.isNull("rewards")) {
                List<Reward> rewardList = new ArrayList<Reward>();
                JSONArray jsonRewardsArray = profileJO.getJSONArray("rewards");
                for (int i = 0; i < jsonRewardsArray.length(); i++) {
                    JSONObject jsonReward = jsonRewardsArray.getJSONObject(i);
                    Reward reward = new Reward();
                    reward.setModel(jsonReward);
                    rewardList.add(reward);
                }
                // The rewards list is replaced only when the key is present; otherwise the earlier
                // rewards remain.
                RewardsList.setRewards(rewardList);
            }

            // -----reco_points-----
            if (!profileJO.isNull("reco_points")) {
                JSONArray jsonRecoPointsArray = profileJO.getJSONArray("reco_points");
                int li = jsonRecoPointsArray.length();
                for (int i = 0; i < li; i++) {
                    JSONObject jsonRecoPoints = jsonRecoPointsArray.getJSONObject(i);
                    RecoPoints recoPoints = new RecoPoints();
                    recoPoints.setModel(jsonRecoPoints);
                    // Entries are appended to RecoPointsContainer, and this method does not empty
                    // it first.
                    RecoPointsContainer.addRecoPoints(recoPoints);
                }
            }

            // -----training
            if (!profileJO.isNull("training")) {
                // Unlike auth and agreeTc, this comparison is case-sensitive; if the key is null
                // or missing, isTrained keeps its value.
                isTrained = profileJO.opt("training").equals("Y");
            }

            // -----langlist_modified_time
            if (!profileJO.isNull("timestamp")) {
                // If a subkey is missing, its time becomes 0.
                langlistUpdatedTime = profileJO.getJSONObject("timestamp").optLong("lang_list");
                langsetUpdatedTime = profileJO.getJSONObject("timestamp").optLong("lang_set");
            }

            if (!profileJO.isNull("permissions")) {
                JSONObject permissionJO = profileJO.getJSONObject("permissions");
                // Case-insensitive, so "Y" and "y" both grant permission.
                canWriteReqComment = permissionJO.optString("req_comment_write").toLowerCase().equals("y");
            }

            if (!profileJO.isNull("free_req")) {
                JSONObject freeReqJO = profileJO.getJSONObject("free_req");
                freeAvailCnt = freeReqJO.optInt("cnt");
                freeShareLimit = freeReqJO.optInt("share_cnt");
                freeShareLangSetNo = freeReqJO.optInt("lang_set_no");
                freeShareUrl = freeReqJO.optString("share_url");
            }

            isNewPaypal = true;

            // -----Upcoming events-----
            eventIds = new ArrayList<Long>();
            if (!profileJO.isNull("events")) {
                JSONArray jsonArray = profileJO.getJSONArray("events");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned to text and parsed, so numbers and numeric strings
                    // both work. A non-numeric entry throws, which stops reading the remaining
                    // ids.
                    eventIds.add(Long.parseLong(jsonArray.get(i).toString()));
                }
            }

        } catch (Exception e) {
            // Catches every failure above, logs it, and skips the rest of the block.
            LogUtil.e(TAG, e);
        }
        try {
            // Kept in its own try so version info is still read after the main block fails; a
            // missing app_version leaves the three fields unchanged.
            JSONObject appVersionJO = profileJO.getJSONObject("app_version");
            latestVersion = appVersionJO.optString("latest_ver");
            updateType = appVersionJO.optString("update_type", "");
            updateUrl = appVersionJO.optString("update_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A supported id is stored with its code from AppGlobalContainer; any other id stores the
     * default pair. commit writes synchronously before returning.
     */
    public static void saveMyLangInfo(int id) {
        SharedPreferences.Editor editor = TorberexApplication.oriPref.edit();
        if (!AppGlobalContainer.isSupportLangItemById(id)) {
            editor.putString(LANG_CODE_KEY, DEFAULT_LANG_CODE);
            editor.putInt(LANG_ID_KEY, DEFAULT_LANG_ID);
        } else {
            editor.putString(LANG_CODE_KEY, AppGlobalContainer.getLangItemById(id).getCode());
            editor.putInt(LANG_ID_KEY, id);
        }
        editor.commit();
    }

    /**
     * Same pairing as the id version, but the code is the input and the id is looked up from it.
     */
    public static void saveMyLangInfo(String code) {
        SharedPreferences.Editor editor = TorberexApplication.oriPref.edit();
        if (!AppGlobalContainer.isSupportLangItemByCode(code)) {
            editor.putString(LANG_CODE_KEY, DEFAULT_LANG_CODE);
            editor.putInt(LANG_ID_KEY, DEFAULT_LANG_ID);
        } else {
            editor.putString(LANG_CODE_KEY, code);
            editor.putInt(LANG_ID_KEY, AppGlobalContainer.getLangItemById(code).getId());
        }
        editor.commit();
    }

    /**
     * If reading the preference throws, for example because a value of another type is stored
     * under the key, the default id is returned.
     */
    public static int getMyLangId() {
        int defInt = DEFAULT_LANG_ID;
        try {
            defInt = BaseApplication.oriPref.getInt(LANG_ID_KEY, defInt);
        } catch (Exception e) {
            defInt = DEFAULT_LANG_ID;
        }
        return defInt;
    }

    public static String getMyLangCode() {
        String definitiveVal = DEFAULT_LANG_CODE;
        try {
            definitiveVal = BaseApplication.oriPref.getString(LANG_CODE_KEY, DEFAULT_LANG_CODE);
        } catch (Exception e) {
            definitiveVal = DEFAULT_LANG_CODE;
        }
        return definitiveVal;
    }

    /**
     * Builds a Language from the saved id and retries with the default id if that fails.
     */
    public static Language getMyLanguage() {
        Language language = new Language();
        try {
            language.setModel(getMyLangId());
        } catch (Exception e) {
            language.setModel(DEFAULT_LANG_ID);
        }
        return language;
    }

    /**
     * True when the server time is at least 60 above the stored time, or when the saved language
     * differs from the one the database was last built for. Example: server 1000 and stored 940
     * give 940 >= 940, so true; stored 941 gives false.
     */
    public static boolean shudUpdateLangset() {
        return langsetUpdatedTime - 60 >= BaseApplication.loginPref.getLong("langset_updated_time", 0) || !getMyLangCode().equalsIgnoreCase(getDbLangCode());
    }

    public static boolean shudUpdateLanglist() {
        return langlistUpdatedTime - 60 >= BaseApplication.loginPref.getLong("langlist_updated_time", 0) || !getMyLangCode().equalsIgnoreCase(getDbLangCode());
    }

    /**
     * Returns empty text when nothing is stored; that never equals a real code, so both update
     * checks return true.
     */
    public static String getDbLangCode(){
        return BaseApplication.loginPref.getString("db_updated_langcode", "");
    }

    /**
     * Either an email or a phone verification is enough.
     */
    public static boolean isVerified() {
        return emailVerified || phoneVerified;
    }

    /**
     * Restores the guest defaults from the field initializers, except that isTrained becomes true,
     * so canTraining returns false after a reset. Saved language preferences are left untouched.
     */
    public static void clear() {
        userId = -1;
        username = "Guest";
        email = "";
        photoURL = "";
        bgURL = "";
        totalPoints = 0;
        availablePoints = 0;
        usedPoints = 0;
        giftPoints = 0;
        giftUsedPoints = 0;
        countryID = -1;
        countryName = "";
        description = "";
        grade = GRADE;
        level = 0;
        recoCode = "";
        currencyID = 5;
        currencyCode = "USD";
        currencySign = "$";
        tz = 0;
        ccip = "EN";
        emailVerified = false;
        phoneVerified = false;
        langItems = new ArrayList<Language>();
        eventIds = new ArrayList<Long>();
        deviceToken = null;
        synced = false;
        isTrained = true;
        eventShown = false;
        auth = false;
        agreeTc = false;
        isEntertainer = false;
        fieldItems = new ArrayList<Field>();

        clearSavedInfo();
    }

    private static void clearSavedInfo() {
        // Resets the stored event id in user preferences to 0.
        BaseApplication.userPref.edit().putLong("eventId", 0).commit();
    }

    public static void updatePoints(Context context) {
        updatePoints(context, null);
    }

    /**
     * Asynchronous: the fields change only when the response arrives. The context must be an
     * AppBaseActivity, or the cast in the listener throws.
     */
    public static void updatePoints(final Context context, final ProfileUpdateListener updateListener) {
        FLNetwork.ResponseListener<JSONObject> listener = new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optInt without a default gives 0 for a missing key.
                totalPoints = response.optInt(USER_POINTS);
                usedPoints = response.optInt(USER_USEDPOINTS);
                availablePoints = totalPoints - usedPoints;
                ((AppBaseActivity) context).onActivityResult(CodeBook.REQUEST_CODE.UPDATE_POINTS.getCode(), -1, null);
                if (updateListener != null) {
                    updateListener.onUpdated();
                }
            }
        };
        UserController.getPoints(context, listener);
    }

    public static boolean isRequester() {
        return userMode == CodeBook.USER_MODE.REQUESTER;
    }

    /**
     * False once trained. The size check runs first, so get(1) is only reached when a second entry
     * exists, and both languages must be supported by AppGlobalContainer.
     */
    public static boolean canTraining() {
        // needs both a first and a second language
        return !isTrained && langItems.size() > 1
                && AppGlobalContainer.isSupportLangItemById(langItems.get(0).getId())
                && AppGlobalContainer.isSupportLangItemById(langItems.get(1).getId());
    }

}
