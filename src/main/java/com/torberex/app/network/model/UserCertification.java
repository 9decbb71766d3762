/*
 * Read-only view of a user's certification data that Gson fills: a name, a phone number and
 * whether a phone setting is required. Each value has a getter and appears in toString. With no
 * setters, the values come only from deserialization.
 */
package com.torberex.app.network.model;

import com.google.gson.annotations.SerializedName;

public class UserCertification {

    @SerializedName("name")
    private String name;

    @SerializedName("tel")
    private String tel;

    @SerializedName("require_tel_setting")
    private boolean isTelSettingRequired;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public boolean isTelSettingRequired() {
        return isTelSettingRequired;
    }

    @Override
    public String toString() {
        return "UserCertification{" +
                "name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", isTelSettingRequired=" + isTelSettingRequired +
                '}';
    }
}
