/*
 * Carries a user's public profile (id, name, images, description, grade) between JSON, Android
 * Parcels and the static UserProfileModel. setModel reads the JSON with defaults. When the id
 * equals UserProfileModel.userID, it also writes the values back into UserProfileModel. setMe does
 * the reverse copy. writeToParcel and readFromParcel must keep the same field order for a round
 * trip to work.
 */
package com.torberex.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.torberex.app.global.UserProfileModel;

import org.json.JSONObject;

public class SimpleUser implements Parcelable {
    private static final String TAG = SimpleUser.class.getSimpleName();

    private long id;
    private String name;
    private String photoURL;
    private String bgURL;
    private String description;
    private String grade;

    public SimpleUser() {
    };

    public SimpleUser(Parcel in) {
        this.readFromParcel(in);
    }

    public void setModel(JSONObject jsonObject) {
        try {
            // Missing keys fall back to -1, "Guest", empty URLs and a five-star placeholder grade.
            // A self_description holding the literal text "null" becomes empty.
            this.id = jsonObject.optLong("user_id", -1);
            this.name = jsonObject.optString("username", "Guest");
            this.photoURL = jsonObject.optString("photo_url", "");
            this.bgURL = jsonObject.optString("bg_url", "");
            this.description = jsonObject.optString("self_description", "").equals("null")?"":jsonObject.optString("self_description", "");
            this.grade = jsonObject.optString("grade","☆☆☆☆☆");

            // A parsed record whose id equals UserProfileModel.userID refreshes the shared static
            // profile, so later readers of UserProfileModel see the newest name, images,
            // description and grade.
            if(id == UserProfileModel.userID) {
                UserProfileModel.username = name;
                UserProfileModel.photoURL = photoURL;
                UserProfileModel.bgURL = bgURL;
                UserProfileModel.description = description;
                UserProfileModel.grade = grade;
            }
        } catch (Exception e) {
            Log.e("torberex",
                    TAG + " setModel / Exception: " + e.toString());
        }
    }

    public void setMe() {
        this.id = UserProfileModel.userID;
        this.name = UserProfileModel.username;
        this.photoURL = UserProfileModel.photoURL;
        this.bgURL = UserProfileModel.bgURL;
        this.description = UserProfileModel.description;
        this.grade = UserProfileModel.grade;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public void setBgURL(String bgURL) {
        this.bgURL = bgURL;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoURL;
    }

    public String getBgURL() {
        return bgURL;
    }

    public String getGrade() {
        return grade;
    }

    public String getDescription() {
        return description;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Grade is written before description, and readFromParcel reads them in this same order;
        // any change here must be mirrored there.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(photoURL);
        dest.writeString(bgURL);
        dest.writeString(grade);
        dest.writeString(description);
    }

    /**
     * Lets Android rebuild a SimpleUser from a Parcel through the Parcel constructor, and build
     * typed arrays of it.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public SimpleUser createFromParcel(Parcel source) {
            return new SimpleUser(source);
        }

        @Override
        public SimpleUser[] newArray(int size) {
            return new SimpleUser[size];
        }
    };

    private void readFromParcel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        photoURL = in.readString();
        bgURL = in.readString();
        grade = in.readString();
        description = in.readString();
    }
}
