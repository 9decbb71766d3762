/*
 * One entry of a user's point history. It is filled from a server JSON node by setModel or rebuilt
 * from a Parcel, and writeToParcel writes it back in the same field order. While parsing, the
 * category key is turned into display text through StringCache. total starts as the user's current
 * total from UserCache and can be replaced by setTotal or by parcel data. isTitle is a flag set
 * only through setTitle and carried through parcels.
 */
package com.torberex.app.data.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberex.app.util.DateFormatter;
import com.torberex.core.cache.StringCache;
import logging.Logger;

import java.util.Date;

import org.json.JSONObject;

public class Point implements Parcelable {
    private static final String TAG = Point.class.getSimpleName();
    private long pointId;
    private long userId;
    private int amount;
    private String description;
    private Date reqDate = new Date();
    private String type;
    private String category;
    /**
     * Evaluated on every construction, the Parcel constructor included, so UserCache must already
     * hold user info with point data before any Point is created. readFromParcel then overwrites
     * the value.
     */
    private int total = UserCache.INSTANCE.getInfo().getPointInfo().getTotalPoints();
    private boolean isTitle = false;

    public Point() {
    }

    /**
     * Maps known category keys to localized strings from StringCache, so "store" becomes the
     * "store_purchase" entry. An unknown key such as "gift" is returned unchanged, and so is "".
     */
    private String getCategory(String category) {
        switch (category) {
            case "points":
                return StringCache.INSTANCE.get("points_purchase");
            case "store":
                return StringCache.INSTANCE.get("store_purchase");
            case "translation":
                return StringCache.INSTANCE.get("trans_selected");
            case "request":
                return StringCache.INSTANCE.get("request_translation");
            case "etc":
                return StringCache.INSTANCE.get("etc");
            default:
                return category;
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other shifts every later value. The date travels as epoch milliseconds and the
     * boolean as a byte.
     */
    private void readFromParcel(Parcel in) {
        pointId = in.readLong();
        userId = in.readLong();
        amount = in.readInt();
        description = in.readString();
        reqDate = new Date(in.readLong());
        type = in.readString();
        category = in.readString();
        total = in.readInt();
        isTitle = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAmount() {
        return this.amount;
    }

    public String getCategory() {
        return this.category;
    }

    public String getDescription() {
        return this.description;
    }

    public long getPointId() {
        return this.pointId;
    }

    public Date getReqDate() {
        return this.reqDate;
    }

    public int getTotal() {
        return this.total;
    }

    public String getType() {
        return this.type;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Defaults for missing keys are -1 for both ids, 0 for amount, "" for description, "U" for
     * type and "" for the category before mapping. If any step throws, the error is logged and
     * parsing stops there, so fields after it keep their earlier values.
     */
    public void setModel(JSONObject node) {
        try {
            pointId = node.optLong("point_id", -1);
            userId = node.optLong("user_id", -1);
            amount = node.optInt("amount", 0);
            description = node.optString("description", "");
            reqDate = DateFormatter.parse(node.optString("reg_date"));
            type = node.optString("p_type", "U");
            category = getCategory(node.optString("category", ""));
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pointId);
        dest.writeLong(userId);
        dest.writeInt(amount);
        dest.writeString(description);
        dest.writeLong(reqDate.getTime());
        dest.writeString(type);
        dest.writeString(category);
        dest.writeInt(total);
        dest.writeByte((byte) (isTitle ? 1 : 0));
    }

    public Point(Parcel in)
    {
        readFromParcel(in);
    }

    /**
     * The Android framework calls this to recreate a single Point, or an array of them, from a
     * Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }
        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
