/*
 * Represents a selectable field with an id, a name and a checked flag. It is filled from JSON by
 * the JSONObject constructor or setModel and passed between Android components as a Parcelable.
 * Every constructor starts from id -1 and unchecked. initAll turns an instance into the "all"
 * entry, with id -1 and a name from the string cache.
 */
package com.torberex.app.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberex.core.cache.StringCache;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import logging.Logger;

import org.json.JSONObject;

public class Field implements Parcelable, Serializable {
    @SerializedName("field_id")
    private long fieldId;
    @SerializedName("field_name")
    private String fieldName;
    /**
     * Has no SerializedName and setModel never sets it; it changes only through setChecked,
     * initAll or a parcel.
     */
    private boolean isChecked;

    public Field() {
        fieldId = -1;
        isChecked = false;
    }

    public Field(long fieldId, String fieldName) {
        isChecked = false;
        this.fieldId = fieldId;
        this.fieldName = fieldName;
    }

    public Field(JSONObject jObj) {
        fieldId = -1;
        isChecked = false;
        setModel(jObj);
    }

    public Field(Parcel parcel) {
        fieldId = -1;
        isChecked = false;
        readFromParcel(parcel);
    }

    public long getFieldId() {
        return fieldId;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void initAll() {
        fieldId = -1;
        fieldName = StringCache.INSTANCE.getString("all");
        isChecked = false;
    }

    public void setModel(JSONObject jObj) {
        try {
            fieldId = jObj.optLong("field_id", -1);
            // isNull is true for both a missing key and a JSON null, so either case gives null
            // rather than the text "null".
            fieldName = jObj.isNull("field_name") ? null : jObj.optString("field_name");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private void readFromParcel(Parcel parcel) {
        // Reads in the same order writeToParcel writes: long, string, then one byte for the flag;
        // changing one side without the other mixes up the values.
        fieldId = parcel.readLong();
        fieldName = parcel.readString();
        isChecked = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeLong(fieldId);
        parcel.writeString(fieldName);
        // The flag goes out as one byte, 1 for checked and 0 otherwise, and readFromParcel treats
        // any non-zero byte as checked.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Field createFromParcel(Parcel parcel) {
            return new Field(parcel);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
