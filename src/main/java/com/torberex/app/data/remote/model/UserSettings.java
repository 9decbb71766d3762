/*
 * Carries a user's notification and contact settings as Gson reads them from the server keys.
 * Yes/no options are stored as raw strings and exposed as booleans, where only y in any case
 * counts as true. Two local flags, for a chosen time span and vibrate mode, are plain booleans
 * that start false. The public constants repeat six of the JSON key names so other code can refer
 * to those keys.
 */
package com.torberex.app.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class UserSettings implements PreferenceModel {

    public static final String PUSH_ALLOW_TIME = "push_allow_time";
    public static final String ALLOW_EMAIL = "allow_email";
    public static final String ALLOW_PUSH = "allow_push";
    public static final String PUSH_NEED_TR = "push_need_tr";
    public static final String PUSH_NEW_TR = "push_new_tr";
    public static final String PUSH_DAY_LIMIT = "push_day_limit";

    @SerializedName("allow_email")
    private String allowEmail;
    @SerializedName("allow_push")
    private String allowPush;
    @SerializedName("push_need_tr")
    private String pushNeedTr;
    @SerializedName("push_new_tr")
    private String pushNewTr;
    /**
     * Numeric, so an absent key leaves it at 0; countryCallingCode behaves the same way.
     */
    @SerializedName("push_day_limit")
    private long pushDayLimit;
    @SerializedName("push_allow_time")
    private String pushAllowTime;
    @SerializedName("user_mode")
    private String userMode;
    @SerializedName("country_calling_code")
    private long countryCallingCode;
    @SerializedName("sms_direct_tr")
    private String smsDirectTr;
    @SerializedName("tel")
    private String tel;

    @SerializedName("sound_fn")
    private String soundFn;

    private boolean isTimeSpanChosen = false;
    private boolean isVibrateMode = false;

    /**
     * Case-insensitive match on y: Y gives true, while null, N or yes give false. The three
     * getters below follow the same rule.
     */
    public boolean getAllowEmail() {
        return "y".equalsIgnoreCase(allowEmail);
    }

    public boolean getAllowPush() {
        return "y".equalsIgnoreCase(allowPush);
    }

    public boolean getPushNeedTr() {
        return "y".equalsIgnoreCase(pushNeedTr);
    }

    public boolean getPushNewTr() {
        return "y".equalsIgnoreCase(pushNewTr);
    }

    public long getPushDayLimit() {
        return pushDayLimit;
    }

    public String getPushAllowTime() {
        return pushAllowTime;
    }

    public String getUserMode() {
        return userMode;
    }

    public long getCountryCallingCode() {
        return countryCallingCode;
    }

    public String getSmsDirectTr() {
        return smsDirectTr;
    }

    public String getTel() {
        return tel;
    }

    public String getSoundFn() {
        return soundFn;
    }

    public boolean isTimeSpanChosen() {
        return isTimeSpanChosen;
    }

    public boolean isVibrateMode() {
        return isVibrateMode;
    }

    /**
     * Takes the raw string, so pass y or Y to turn the option on; any other value, null included,
     * reads back as false. The other flag setters work the same way.
     */
    public void setAllowEmail(String allowEmail) {
        this.allowEmail = allowEmail;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public void setCountryCallingCode(long countryCallingCode) {
        this.countryCallingCode = countryCallingCode;
    }

    public void setPushAllowTime(String pushAllowTime) {
        this.pushAllowTime = pushAllowTime;
    }

    public void setPushDayLimit(long pushDayLimit) {
        this.pushDayLimit = pushDayLimit;
    }

    public void setPushNeedTr(String pushNeedTr) {
        this.pushNeedTr = pushNeedTr;
    }

    public void setPushNewTr(String pushNewTr) {
        this.pushNewTr = pushNewTr;
    }

    public void setSmsDirectTr(String smsDirectTr) {
        this.smsDirectTr = smsDirectTr;
    }

    public void setSoundFn(String soundFn) {
        this.soundFn = soundFn;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTimeSpanChosen(boolean isTimeSpanChosen) {
        this.isTimeSpanChosen = isTimeSpanChosen;
    }

    public void setUserMode(String userMode) {
        this.userMode = userMode;
    }

    public void setVibrateMode(boolean isVibrateMode) {
        this.isVibrateMode = isVibrateMode;
    }

    /**
     * Prints the raw stored strings rather than the derived booleans, and leaves out the two local
     * flags.
     */
    @Override
    public String toString() {
        return "UserSettings{" +
                "allowEmail='" + allowEmail + '\'' +
                ", allowPush='" + allowPush + '\'' +
                ", pushNeedTr='" + pushNeedTr + '\'' +
                ", pushNewTr='" + pushNewTr + '\'' +
                ", pushDayLimit=" + pushDayLimit +
                ", pushAllowTime='" + pushAllowTime + '\'' +
                ", userMode='" + userMode + '\'' +
                ", countryCallingCode=" + countryCallingCode +
                ", smsDirectTr='" + smsDirectTr + '\'' +
                ", tel='" + tel + '\'' +
                ", soundFn=" + soundFn +
                '}';
    }
}
