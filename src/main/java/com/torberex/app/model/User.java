/*
 * Holds one user's profile, filled either from a JSON record or from the global UserProfileModel.
 * Data flows both ways: setMe copies UserProfileModel into this object, and setModel copies parsed
 * values back into UserProfileModel when the parsed id matches UserProfileModel.userId. photoCn is
 * only read from JSON and takes part in neither copy.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;

import org.json.JSONObject;

public class User {

    private static final String TAG = User.class.getSimpleName();

    private long id;
    private String name;
    private String photoUrl;
    private String bgUrl;
    private String grade;
    private int level;
    private String description;
    private String recoCode;
    private String photoCn;

    /**
     * Snapshots UserProfileModel at construction; later changes there are not seen by this object.
     */
    public User() {
        setMe();
    }

    /**
     * photoCn is not a parameter and stays null.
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

    /**
     * Parses at construction, so the UserProfileModel sync in setModel happens as soon as the
     * object is built.
     */
    public User(JSONObject userJO) {
        setModel(userJO);
    }

    public void setModel(JSONObject userJO) {
        try {
            // A missing user_id gives 0.
            id = userJO.optLong("user_id");
            name = userJO.optString("username");
            photoUrl = userJO.optString("photo_url");
            bgUrl = userJO.optString("bg_url");
            // optString gives the text "null" for a JSON null, so a null value gives an
            // empty description instead.
            description = userJO.isNull("self_description") ? "" : userJO.optString("self_description", "");
            // The star default applies only when grade is missing; a JSON null gives the text
            // null.
            grade = userJO.optString("grade", "☆☆☆☆☆");
            level = userJO.optInt("level", 0);
            recoCode = userJO.optString("reco_code");
            photoCn = userJO.optString("photo_cn");

            // Parsing the record whose id equals UserProfileModel.userId refreshes the global
            // profile, including recoCode. Every later setMe then picks up these values.
            if (id == UserProfileModel.userId) {
                UserProfileModel.username = name;
                UserProfileModel.photoURL = photoUrl;
                UserProfileModel.bgURL = bgUrl;
                UserProfileModel.description = description;
                UserProfileModel.grade = grade;
                UserProfileModel.level = level;
                UserProfileModel.recoCode = recoCode;
            }
        } catch (Exception e) {
            // Logged and swallowed. Fields parsed before the failure keep their new values, and
            // later ones keep their old ones.
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Overwrites every field but photoCn. recoCode is cleared to an empty string rather than
     * copied from UserProfileModel.
     */
    public void setMe() {
        this.id = UserProfileModel.userId;
        this.name = UserProfileModel.username;
        this.photoUrl = UserProfileModel.photoURL;
        this.bgUrl = UserProfileModel.bgURL;
        this.description = UserProfileModel.description;
        this.grade = UserProfileModel.grade;
        this.level = UserProfileModel.level;
        this.recoCode = "";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLevel() {
        return level;
    }

    public String getRecoCode() {
        return recoCode;
    }

    public String getPhotoCn() {
        return photoCn;
    }

    @Override
    public String toString() {
        // photoCn is left out of the text.
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", bgUrl='" + bgUrl + '\'' +
                ", grade='" + grade + '\'' +
                ", level=" + level +
                ", description='" + description + '\'' +
                ", recoCode='" + recoCode + '\'' +
                '}';
    }
}
