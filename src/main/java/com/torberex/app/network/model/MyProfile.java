/*
 * Holds the signed-in user's profile as one shared instance that Gson fills from server JSON
 * through the annotated field names. Yes/no flags are kept as "y"/"n" strings, and the boolean
 * accessors read and write those strings. getInstance hands out the shared object. setDataAsGuest
 * and clear swap in a new object instead of editing the current one, so a reference taken earlier
 * keeps the old data. set copies another profile into this one and takes it out of guest mode.
 * updatePoints refreshes only the point balance and then reports the refresh to MainActivity.
 */
package com.torberex.app.network.model;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torberex.app.b.RequestCodes;
import com.torberex.app.j.AppPreferences;
import com.torberex.app.k.StringUtils;
import com.torberex.app.main.MainActivity;
import com.torberex.app.network.b.ApiListeners;
import com.torberex.app.network.c.ProfileApi;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton Class
 * 나의 공통 프로필 정보 입니다.
 */
public class MyProfile{
    /**
     * 내 프로필 정보 중에 게스트 유무에 따른 값은 별도로 저장
     */
    private boolean isGuestMode;

    /**
     * True for every profile built by the no-argument constructor, which includes the guest
     * profile from setDataAsGuest; set() is the only path shown that turns it off.
     */
    public boolean isGuestMode() {
        return isGuestMode;
    }

    /**
     * Shared by getInstance, setDataAsGuest and clear; the last two assign a new object here
     * rather than changing the old one.
     */
    private static MyProfile instance;

    /**
     * These are the only two spellings setUserMode writes, and getUserMode compares the lowercased
     * field against the requester value.
     */
    private static final String STRING_REQUESTER = "requester";
    private static final String STRING_TRANSLATOR = "translator";

    @SerializedName("user_id")
    private long userId;
    @SerializedName("username")
    private String username;
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("reco_code")
    private String recoCode;
    @SerializedName("photo_cn")
    private String photoChinaUrl;
    @SerializedName("email")
    private String email;
    /**
     * Stored as the raw server string; setEmailValid writes "y" or "n" and isEmailAuthorized reads
     * it back without regard to case.
     */
    @SerializedName("email_valid")
    private String emailValidString;
    @SerializedName("phone")
    private Phone phone;
    @SerializedName("tz")
    private double tz;

    /**
     * Defaults to "U"; getUserType maps only "c" (either case) to COMPANY and every other value to
     * USER.
     */
    @SerializedName("user_type")
    private String userType = "U";
    @SerializedName("agree_tc")
    private String agreeTcString;
    @SerializedName("auth_kr")
    private String authKRString;
    /**
     * Starts as requester, so a fresh or guest profile reports REQUESTER until a mode is set or
     * data is copied in.
     */
    @SerializedName("user_mode")
    private String userModeString = STRING_REQUESTER;
    @SerializedName("ccip")
    private String ccip;

    @SerializedName("country_id")
    private int countryId;
    @SerializedName("country")
    private String countryName;

    /**
     * Native language, point info and free request start as empty objects, so set() has an object
     * to copy from even on a profile that never received server data.
     */
    @SerializedName("language")
    private Language nativeLanguage = new Language();
    @SerializedName("langs")
    private List<Language> languages = new ArrayList<Language>();

    @SerializedName("point")
    private PointInfo pointInfo = new PointInfo();

    @SerializedName("free_req")
    private FreeRequest freeRequest = new FreeRequest();

    /**
     * Left null by default; isProTranslator checks for null before reading it.
     */
    @SerializedName("pro_translator")
    private ProTranslator proTranslator;

    /**
     * Creates the profile lazily, re-checking under a class-wide lock so that concurrent first
     * calls build only one object. The first result is a guest profile with userId 0, so isEmpty()
     * is true until real data is copied in or another instance is assigned.
     */
    public static MyProfile getInstance() {
        if (instance == null) {
            synchronized (MyProfile.class) {
                if (instance == null) {
                    instance = new MyProfile();
                }
            }
        }
        return instance;
    }

    /**
     * Produces a non-guest copy, because set() ends by clearing the guest flag.
     */
    public MyProfile(MyProfile source) {
        set(source);
    }

    /**
     * Gson calls an available no-argument constructor, so a profile parsed from JSON also starts
     * with the guest flag on until set() copies it into another profile.
     */
    public MyProfile() {
        this.isGuestMode = true;
    }

    /**
     * set() assigns this list by reference, so a copy and its source share the same event id list.
     */
    @SerializedName("events")
    private List<Long> eventIds = new ArrayList<Long>();

    @SerializedName("flitweet")
    private boolean isEntertainer;

    /**
     * Builds a new guest profile and installs it as the shared instance; the object this is called
     * on is not changed, so read the result back through getInstance(). The language object passed
     * in is stored as is, not copied.
     */
    public void setDataAsGuest(RequestCodes.UserMode userMode, @NonNull Language fakeMyLang) {

        MyProfile info = new MyProfile();
        info.setGuestMode(true);
        info.setAgreeTcString("y");
        info.setAuthKR(true);
        info.setCountryId(0);
        info.setCountryName("");
        info.setEmail("guest@guest.com");
        info.setEmailValid(false);
        // A positive id keeps isEmpty() false for the guest; with 0 the guest would look like a
        // missing profile.
        info.setUserId(1);
        info.setUserMode(userMode);
        info.setNativeLanguage(fakeMyLang);
        info.setUsername("Guest");
        instance = info;
    }

    private void setGuestMode(boolean isGuestMode) {
        this.isGuestMode = isGuestMode;
    }

    public interface ProfileUpdateListener { void onUpdated(); }

    /**
     * update user's point
     */
    public void updatePoints(Context context) {
        updatePoints(context, null);
    }

    /**
     * The context must be a MainActivity, because the response handler casts it. On a response,
     * the shared profile's point info is rebuilt from the JSON and copied into this object.
     * MainActivity then gets onActivityResult with the UPDATE_POINTS code, RESULT_OK and null
     * data, and only after that does the optional listener run.
     */
    public void updatePoints(final Context context, final ProfileUpdateListener updateListener) {
        ProfileApi.requestPoints(context, new ApiListeners.ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject body) {
               MyProfile.getInstance().setPointInfo(body);
               // Picks up the object just parsed into the shared profile, so this instance shows
               // the new balance even when it is not the shared one.
               pointInfo = MyProfile.getInstance().getPointInfo();
                ((MainActivity) context).onActivityResult(RequestCodes.RequestCode.UPDATE_POINTS.getCode(), Activity.RESULT_OK, null);
                if (updateListener != null)
                    updateListener.onUpdated();
            }
        });
    }

    /**
     * Overwrites every mapped field from source. Phone, native language, languages, point info,
     * free request and app version get new objects through their copy constructors, while
     * proTranslator and eventIds are shared with source. The phone copy reads fields from source's
     * phone, so that phone must be non-null here. The guest flag is always cleared at the end.
     */
    public void set(MyProfile source) {
        this.userId = source.getUserId();
        this.username = source.getUsername();
        this.photoUrl = source.getPhotoUrl();
        this.recoCode = source.getRecoCode();
        this.photoChinaUrl = source.getPhotoChinaUrl();
        this.email = source.getEmail();
        this.emailValidString = source.getEmailValidString();
        this.phone = new Phone(source.getPhone());
        this.tz = source.getTz();

        this.userType = source.getUserTypeString();
        this.agreeTcString = source.getAgreeTcString();
        this.authKRString = source.getAuthKRString();
        this.userModeString = source.getUserModeString();
        this.ccip = source.getCcip();

        this.countryId = source.getCountryId();
        this.countryName = source.getCountryName();

        this.nativeLanguage = new Language(source.getNativeLanguage());
        this.languages = new ArrayList<Language>(); // 복사
        for (Language l : source.getLanguages()) {
            this.languages.add(new Language(l));
        }
        this.pointInfo = new PointInfo(source.getPointInfo());
        this.proTranslator = source.getProTranslator();
        this.eventIds = source.getEventIds();
        this.isEntertainer = source.isEntertainer();
        this.freeRequest = new FreeRequest(source.getFreeRequest());
        this.appVersion = new AppVersion(source.getAppVersion());
        this.isGuestMode = false;
    }

    /**
     * Treats any id of zero or below as no profile: a fresh profile (0) is empty, and the guest
     * profile (1) is not.
     */
    public boolean isEmpty() {
        return userId <= 0;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRecoCode() {
        return recoCode;
    }

    public void setRecoCode(String recoCode) {
        this.recoCode = recoCode;
    }

    public String getPhotoChinaUrl() {
        return photoChinaUrl;
    }

    public void setPhotoChinaUrl(String photoChinaUrl) {
        this.photoChinaUrl = photoChinaUrl;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public double getTz() {
        return tz;
    }

    public void setTz(double tz) {
        this.tz = tz;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Writes the flag in the same "y"/"n" form the server field uses.
     */
    public void setEmailValid(boolean isEmailValid) {
        this.emailValidString = isEmailValid ? "y" : "n";
    }

    /**
     * Lowercases before comparing, so "Y" and "y" both count as verified and any other value does
     * not.
     */
    public boolean isEmailAuthorized(){
        return StringUtils.nullToEmpty(emailValidString).toLowerCase().equals("y");
    }

    public Language getNativeLanguage() {
        return nativeLanguage;
    }

    public void setNativeLanguage(Language nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    public String getEmail() {
        return StringUtils.nullToEmpty(email);
    }

    public Phone getPhone() {
        return phone;
    }

    /**
     * Package-private: "C" or "c" gives COMPANY; "U", "u" and any unrecognised value fall through
     * to USER.
     */
    RequestCodes.UserType getUserType() {
        switch(userType.toLowerCase()) {
            case "c":
                return RequestCodes.UserType.COMPANY;
            case "u":
            default:
                return RequestCodes.UserType.USER;
        }
    }

    public String getUserTypeString() {
        return userType;
    }

    /**
     * Stores the flag as "y" or "n" so that isAuthKR can read it back.
     */
    public void setAuthKR(boolean isAuthKR){
        if (isAuthKR) {
            this.authKRString = "y";
        } else {
            this.authKRString = "n";
        }
    }

    /**
     * Lowercases the stored string before comparing, so it accepts "Y" or "y".
     */
    public boolean isAgreeTc() {
        return StringUtils.nullToEmpty(agreeTcString).toLowerCase().equals("y");
    }

    public void setAgreeTc(boolean agreeTc) {
        this.agreeTcString = agreeTc ? "y" : "n";
    }

    public String getEmailValidString() {
        return emailValidString;
    }

    public String getAgreeTcString() {
        return agreeTcString;
    }

    /**
     * Stores the raw string unchecked; setDataAsGuest passes "y" through here.
     */
    public void setAgreeTcString(String agreeTcString) {
        this.agreeTcString = agreeTcString;
    }

    public String getAuthKRString() {
        return authKRString;
    }

    /**
     * Case-insensitive, so "Y" and "y" both read as true.
     */
    public boolean isAuthKR(){
        return StringUtils.nullToEmpty(authKRString).equalsIgnoreCase("y");
    }

    /**
     * REQUESTER stores "requester"; any other value, null included, stores "translator".
     */
    public void setUserMode(RequestCodes.UserMode userMode) {
        if (userMode == RequestCodes.UserMode.REQUESTER) {
            this.userModeString = STRING_REQUESTER;
        } else {
            this.userModeString = STRING_TRANSLATOR;
        }
    }

    /**
     * Only "requester" in any case maps to REQUESTER; for example "Translator", "" or an
     * unexpected string all give TRANSLATOR.
     */
    public RequestCodes.UserMode getUserMode() {
        if (userModeString.toLowerCase().equals(STRING_REQUESTER)) {
            return RequestCodes.UserMode.REQUESTER;
        } else {
            return RequestCodes.UserMode.TRANSLATOR;
        }
    }

    public String getUserModeString() {
        return userModeString;
    }

    public String getCcip() {
        return ccip;
    }

    public PointInfo getPointInfo() {
        return pointInfo;
    }

    /**
     * Turns the JSON back into text and parses it with Gson, so the keys follow PointInfo's
     * annotations. A new object replaces the old one, so a PointInfo fetched earlier keeps the old
     * numbers.
     */
    public void setPointInfo(JSONObject point) {
        this.pointInfo = new Gson().fromJson(point.toString(),PointInfo.class );
    }

    /**
     * Keeps the given object itself; later changes to it show up here.
     */
    public void setPointInfo(PointInfo point) {
        this.pointInfo = point;
    }

    public FreeRequest getFreeRequest() {
        return freeRequest;
    }

    public boolean isEntertainer() {
        return isEntertainer;
    }

    public boolean isRequester() {
        return getUserMode() == RequestCodes.UserMode.REQUESTER;
    }

    /**
     * The && binds tighter than ||, so a verified email is enough on its own; otherwise a phone
     * must exist with a non-empty number.
     */
    public boolean isVerified() {
        return isEmailAuthorized() || phone != null && !StringUtils.isEmpty(phone.getPhoneNumber());
    }

    /**
     * Installs a fresh guest profile (userId 0, so isEmpty() is true) as the shared instance; the
     * object this is called on keeps its data.
     */
    public void clear() {
        instance = new MyProfile();
    }

    public List<Long> getEventIds() {
        return eventIds;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing profile; the copy
     * constructor copies all four counters and the share URL.
     */
    public class FreeRequest {
        @SerializedName("lang_set_no")
        private int langSetNo;
        @SerializedName("share_url")
        private String shareUrl;
        @SerializedName("cnt")
        private int freeCnt;
        @SerializedName("share_cnt")
        private int shareCnt;

        FreeRequest() {}

        FreeRequest(FreeRequest freeRequest) {
            this.langSetNo = freeRequest.getLangSetNo();
            this.shareUrl = freeRequest.getShareUrl();
            this.freeCnt = freeRequest.getFreeCnt();
            this.shareCnt = freeRequest.getShareCnt();
        }

        public int getLangSetNo() {
            return langSetNo;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getFreeCnt() {
            return freeCnt;
        }

        public int getShareCnt() {
            return shareCnt;
        }

        public void setFreeCnt(int freeCnt) {
            this.freeCnt = freeCnt;
        }

        public void setShareCnt(int shareCnt) {
            this.shareCnt = shareCnt;
        }
    }

    public ProTranslator getProTranslator() {
        return proTranslator;
    }

    /**
     * Needs both a pro translator record and a direct user id above zero.
     */
    public boolean isProTranslator() {
        return proTranslator != null && proTranslator.getDirectUserId() > 0;
    }

    @SerializedName("app_version")
    private AppVersion appVersion = new AppVersion();

    /**
     * Matches "force" exactly and case-sensitively.
     */
    public boolean isForcedUpdate() {
        return appVersion.getUpdateType().equals("force") ? true : false;
    }

    /**
     * Always the opposite of isForcedUpdate, so it also returns true when no update type was sent.
     */
    public boolean isSuggestedUpdate() {
        return appVersion.getUpdateType().equals("force") ? false : true;
    }

    /**
     * Holds the server's update hint; its getters pass each field through StringUtils.nullToEmpty
     * before returning it.
     */
    public class AppVersion {
        @SerializedName("update_type")
        private String updateType;
        @SerializedName("latest_ver")
        private String latestVersion;
        @SerializedName("update_url")
        private String updateUrl;

        AppVersion() {}

        AppVersion(AppVersion appVersion) {
            latestVersion = appVersion.getLatestVersion();
            updateType = appVersion.getUpdateType();
            updateUrl = appVersion.getUpdateUrl();
        }

        public String getLatestVersion() {
            return StringUtils.nullToEmpty(latestVersion);
        }

        public String getUpdateType() {
            return StringUtils.nullToEmpty(updateType);
        }

        public String getUpdateUrl() {
            return StringUtils.nullToEmpty(updateUrl);
        }
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    /**
     * Needs a non-empty update type and a latest version that differs from the stored version
     * name. For example, type "force" with latest "2.1.0" against installed "2.0.9" returns true.
     * The check is plain string inequality, so any difference counts, a lower latest version
     * included.
     */
    public boolean hasAppUpdate() {
        return !TextUtils.isEmpty(appVersion.getUpdateType()) && !appVersion.getLatestVersion().equals(AppPreferences.getInstance().getVersionName());
    }

    @Override
    public String toString() {
        return "MyProfile{" +
                "userId=" + userId +
                ", username='" + username + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", recoCode='" + recoCode + '\'' +
                ", photoChinaUrl='" + photoChinaUrl + '\'' +
                ", email='" + email + '\'' +
                ", emailValidString='" + emailValidString + '\'' +
                ", phone=" + phone +
                ", tz=" + tz +
                ", userType='" + userType + '\'' +
                ", agreeTcString='" + agreeTcString + '\'' +
                ", authKRString='" + authKRString + '\'' +
                ", userModeString='" + userModeString + '\'' +
                ", ccip='" + ccip + '\'' +
                ", countryId=" + countryId +
                ", countryName='" + countryName + '\'' +
                ", nativeLanguage=" + nativeLanguage +
                ", languages=" + languages +
                ", pointInfo=" + pointInfo +
                ", freeRequest=" + freeRequest +
                ", proTranslator=" + proTranslator +
                ", eventIds=" + eventIds +
                ", isEntertainer=" + isEntertainer +
                ", appVersion=" + appVersion +
                ", isGuestMode=" + isGuestMode +
                '}';
    }
}
