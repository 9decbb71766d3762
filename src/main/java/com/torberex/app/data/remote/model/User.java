/*
 * Holds a user profile filled by Gson through the @SerializedName keys, by setModel from a
 * JSONObject, by the full constructor, or from UserCache through setMe. The no-arg constructor
 * pre-fills the current user's details unless the session is a guest, and getPhotoUrl chooses
 * between photoCn and photoUrl depending on the build.
 */
package com.torberex.app.data.remote.model;

import config.DebugFlags;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import logging.Logger;

import org.json.JSONObject;

public class User implements Serializable {
    private final static String TAG = User.class.getSimpleName();

    @SerializedName("user_id")
    private long id;

    @SerializedName("username")
    private String name;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("bg_url")
    private String bgUrl;

    @SerializedName("grade")
    private String grade;

    @SerializedName("level")
    private int level;

    @SerializedName("self_description")
    private String description;

    @SerializedName("reco_code")
    private String recoCode;

    @SerializedName("photo_cn")
    private String photoCn;

    /**
     * For a signed-in user this copies id, name, photo URL and recommend code from UserCache; for
     * a guest every field keeps its default. If Gson creates the object through this constructor,
     * keys missing from the JSON keep those cached values.
     */
    public User() {
        if (!UserCache.INSTANCE.isGuest()) {
            setMe();
        }
    }

    /**
     * photoCn is not a parameter here and stays null.
     */
    public User(long id, String name, String photoUrl, String bgUrl, String grade, int level, String description, String recoCode) {
        this.id = id;
        this.name = name;
        this.photoUrl = photoUrl;
        this.bgUrl = bgUrl;
        this.grade = grade;
        this.level = level;
        this.description = description;
        this.recoCode = recoCode;
    }

    public User(JSONObject data) {
        setModel(data);
    }

    /**
     * Missing keys give defaults: 0 for id, -1 for level, five hollow stars for grade and empty
     * strings for the other text fields. A missing photo_cn therefore becomes an empty string, not
     * null. An exception is logged and skips the remaining fields.
     */
    public void setModel(JSONObject data) {
        try {
            this.id = data.optLong("user_id");
            this.name = data.optString("username");
            this.photoUrl = data.optString("photo_url");
            this.bgUrl = data.optString("bg_url");
            // A whole value of "null" becomes an empty description.
            String desc = data.optString("self_description", "");
            this.description = "null".equals(desc) ? "" : desc;
            this.grade = data.optString("grade", "☆☆☆☆☆");
            this.level = data.optInt("level", -1);
            this.recoCode = data.optString("reco_code");
            this.photoCn = data.optString("photo_cn");
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        // China builds return photoCn, falling back to photoUrl when photoCn was never set.
        return DebugFlags.INSTANCE.isChinaBuild() && photoCn != null ? photoCn : photoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public String getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRecoCode() {
        return recoCode;
    }

    /**
     * Overwrites only id, name, photo URL and recommend code; bgUrl, grade, level, description and
     * photoCn keep their current values. UserCache must already hold user info.
     */
    public void setMe() {
        this.id = UserCache.INSTANCE.getInfo().getUserId();
        this.name = UserCache.INSTANCE.getInfo().getUserName();
        this.photoUrl = UserCache.INSTANCE.getInfo().getGlobalPhotoUrl();
        this.recoCode = UserCache.INSTANCE.getInfo().getRecommendCode();
    }

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", bgUrl='" + bgUrl + '\'' +
                ", grade='" + grade + '\'' +
                ", level=" + level +
                ", description='" + description + '\'' +
                ", recoCode='" + recoCode + '\'' +
                ", photoCn='" + photoCn + '\'' +
                '}';
    }
}
