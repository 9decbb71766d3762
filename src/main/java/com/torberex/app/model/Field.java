/*
 * A selectable category with an id, a name and a checked flag. It is built from JSON, from a
 * Parcel, or by initAll as the "all" choice, and it implements Parcelable so it can be passed
 * between Android components.
 */
package com.torberex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.LogUtil;

import org.json.JSONObject;

public class Field implements Parcelable {

    private static final String TAG = Field.class.getSimpleName();

    /**
     * -1 is both the default and the id initAll sets, so a JSON entry without "field_id" gets the
     * same id as the "all" entry.
     */
    private long fieldId = -1;
    private String fieldName;
    private boolean isChecked = false;

    public Field() {
    }

    public Field(Parcel in) {
        readFromParcel(in);
    }

    public Field(JSONObject jsonObject) {
        this.setModel(jsonObject);
    }

    public void setModel(JSONObject jsonObject) {
        try {
            fieldId = jsonObject.optLong("field_id", -1);
            fieldName = jsonObject.optString("field_name");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public void initAll() {
        fieldId = -1;
        // The name is looked up from AppGlobalContainer by the key "all" rather than read from
        // JSON.
        fieldName = AppGlobalContainer.getLangSet("all");
        isChecked = false;
    }

    public long getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match readFromParcel: the long id, then the string name, then the
        // checked flag as one byte, 1 for true.
        dest.writeLong(fieldId);
        dest.writeString(fieldName);
        dest.writeByte((byte) (isChecked ? 1 : 0));

    }

    private void readFromParcel(Parcel in) {

        this.fieldId = in.readLong();
        this.fieldName = in.readString();
        // Any non-zero byte reads as checked.
        this.isChecked = in.readByte() != 0;

    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
