/*
 * Filter field with an id, a name and a checked flag, which can be built from JSON, from Gson
 * through its annotations, or from a Parcel. writeToParcel and readFromParcel use the same order:
 * the long id, then the string name, then the flag as one byte. The two must stay in step. initAll
 * turns an instance into the "all" entry, with id -1 and a localized label.
 */
package com.torberex.app.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberex.app.network.model.global.LangSet;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import k.a.a;

import org.json.JSONObject;

public class Field implements Parcelable, Serializable {

    private static final String TAG = Field.class.getSimpleName();

    @SerializedName("field_id")
    private long fieldId = -1;
    @SerializedName("field_name")
    private String fieldName;

    private boolean isChecked = false;

    public Field() {
    }

    public Field(JSONObject obj) {
        setModel(obj);
    }

    public Field(long fieldId, String fieldName) {
        this.fieldId = fieldId;
        this.fieldName = fieldName;
    }

    public Field(Parcel in) {
        readFromParcel(in);
    }

    public long getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void initAll() {
        fieldId = -1;
        fieldName = LangSet.INSTANCE.get("all");
        isChecked = false;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    private void readFromParcel(Parcel in) {
        fieldId = in.readLong();
        fieldName = in.readString();
        // Any nonzero byte reads as checked, matching the 1 or 0 that writeToParcel writes.
        isChecked = in.readByte() != 0;
    }

    public void setModel(JSONObject obj) {
        try {
            fieldId = obj.optLong("field_id", -1);
            // A null or missing field_name stays null rather than becoming an empty string; a
            // missing field_id gives -1.
            fieldName = obj.isNull("field_name") ? null : obj
                    .optString("field_name");
        } catch (Exception e) {
            a.d(e);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(fieldId);
        dest.writeString(fieldName);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
