/*
 * Represents one point history entry. It is filled either from server JSON by setModel or locally
 * by setData, and it is passed between Android components as a Parcelable. getCategory stores the
 * category already translated into a display label, so parceled copies carry the label, not the
 * key. writeToParcel and readFromParcel must list the fields in the same order and types, because
 * a Parcel has no field names.
 */
package com.torberex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class Point implements Parcelable {
    private static final String TAG = Point.class.getSimpleName();

    private long pointId;
    private long userId;
    private int amount;
    private String description;
    private Date reqDate = new Date();
    private String type; //U: point Up D: point down
    private String category;
    /**
     * Copies UserProfileModel.totalPoints when the object is created, including in the Parcel
     * constructor, where readFromParcel then overwrites it. Later changes to the global value are
     * not seen here.
     */
    private int total = UserProfileModel.totalPoints;
    /**
     * Marks the entry as a title row; setData clears it and setTitle sets it.
     */
    private boolean isTitle = false;

    public Point() {}

    public Point(Parcel in) {
        this.readFromParcel(in);
    }

    /**
     * Missing keys fall back to -1 for the ids, 0 for amount, empty text for description and
     * category, and U for p_type. The date comes from the reg_date key.
     */
    public void setModel(JSONObject pointJO) {
        try {
            pointId = pointJO.optLong("point_id", -1);
            userId = pointJO.optLong("user_id", -1);
            amount = pointJO.optInt("amount", 0);
            description = pointJO.optString("description", "");
            reqDate = TimeUtils.getDate(pointJO.optString("reg_date"));
            type = pointJO.optString("p_type", "U");
            category = getCategory(pointJO.optString("category", ""));

        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /**
     * Builds a local entry for a points purchase of the given value for the current user, with id
     * 0, type U and the localized points label.
     */
    public void setData(int value) {
        try {
            pointId = 0;
            userId = UserProfileModel.userId;
            amount = value;
            description = "";
            reqDate = TimeUtils.getDate(new Date().toString());
            type = "U";
            category = getCategory("points");

            isTitle = false;
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    /* maps a category key to its localized label */
    private String getCategory(String str) {
        // Keys are compared exactly, so an unknown key such as bonus comes back unchanged. For
        // example, request becomes whatever getLangSet gives for request_translation.
        String resultStr = str;

        if (resultStr.equals("request"))
            resultStr = AppGlobalContainer.getLangSet("request_translation");
        else if (resultStr.equals("store"))
            resultStr = AppGlobalContainer.getLangSet("store_purchase");
        else if (resultStr.equals("points"))
            resultStr = AppGlobalContainer.getLangSet("points_purchase");
        else if (resultStr.equals("translation"))
            resultStr = AppGlobalContainer.getLangSet("trans_selected");
        else if (resultStr.equals("etc"))
            resultStr = AppGlobalContainer.getLangSet("etc");

        return resultStr;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getPointId() {
        return pointId;
    }

    public long getUserId() {
        return userId;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public Date getReqDate() {
        return reqDate;
    }


    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * Required by the Parcelable contract; rebuilds a Point through the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(pointId);
        parcel.writeLong(userId);
        parcel.writeInt(amount);
        parcel.writeString(description);
        // The date is written as epoch milliseconds and rebuilt with new Date in readFromParcel.
        parcel.writeLong(reqDate.getTime());
        parcel.writeString(type);
        parcel.writeString(category);
        parcel.writeInt(total);
        // The boolean is written as one byte, 1 or 0.
        parcel.writeByte((byte) (isTitle ? 1 : 0));
    }

    private void readFromParcel(Parcel parcel) {
        pointId = parcel.readLong();
        userId = parcel.readLong();
        amount = parcel.readInt();
        description = parcel.readString();
        reqDate = new Date(parcel.readLong());
        type = parcel.readString();
        category = parcel.readString();
        total = parcel.readInt();
        isTitle = parcel.readByte() != 0;
    }
}
