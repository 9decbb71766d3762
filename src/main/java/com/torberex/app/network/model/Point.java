/*
 * Holds one point transaction parsed from JSON and passes it between Android components as a
 * Parcelable. setModel reads the fields and turns the raw category key into localized text through
 * LangSet. writeToParcel and readFromParcel must keep the same field order, because the Parcel is
 * read back by position.
 */
package com.torberex.app.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torberex.app.util.DateUtils;
import com.torberex.app.network.model.global.LangSet;

import java.util.Date;

import logging.core.Logger;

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
	 * Read from the UserCache singleton each time a Point is constructed; a Point rebuilt from a
	 * Parcel overwrites it with the value that was written.
	 */
	private int total = UserCache.INSTANCE.getInfo().getPointInfo().getTotalPoints();
	private boolean isTitle = false;


	/**
	 * Maps known category keys to localized LangSet text; any other key, including an empty one,
	 * is returned unchanged.
	 */
	private String getCategory(String category) {
		switch (category) {
			case "points":
				return LangSet.INSTANCE.get("points_purchase");
			case "translation":
				return LangSet.INSTANCE.get("trans_selected");
			case "request":
				return LangSet.INSTANCE.get("request_translation");
			case "store":
				return LangSet.INSTANCE.get("store_purchase");
			case "etc":
				return LangSet.INSTANCE.get("etc");
		}

		return category;
	}

	/**
	 * Reads fields in the exact order writeToParcel writes them; the byte is read back as true
	 * when it is not 0.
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

	public int getAmount() {
		return amount;
	}
	public String getDescription() {
		return description;
	}
	public long getPointId() {
		return pointId;
	}
	public Date getReqDate() {
		return reqDate;
	}
	public int getTotal() {
		return total;
	}
	public String getType() {
		return type;
	}
	public long getUserId() {
		return userId;
	}
	public boolean isTitle() {
		return isTitle;
	}

	/**
	 * Dates are read from the reg_date key, and p_type defaults to U. Exceptions are logged with
	 * TAG and leave later fields unchanged.
	 */
	public void setModel(JSONObject json) {
		try {
			pointId = json.optLong("point_id", -1);
			userId = json.optLong("user_id", -1);
			amount = json.optInt("amount", 0);
			description = json.optString("description", "");
			reqDate = DateUtils.parseDate(json.optString("reg_date"));
			type = json.optString("p_type", "U");
			// By this point category holds display text rather than the raw key.
			category = getCategory(json.optString("category", ""));
		} catch (Exception e) {
			Logger.errorTagged(TAG, e);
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
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(pointId);
		dest.writeLong(userId);
		dest.writeInt(amount);
		dest.writeString(description);
		// The date goes across as epoch milliseconds, which requires a non-null reqDate.
		dest.writeLong(reqDate.getTime());
		dest.writeString(type);
		dest.writeString(category);
		dest.writeInt(total);
		dest.writeByte((byte) (isTitle ? 1 : 0));
	}
	
	/**
	 * Android uses this to rebuild Points and arrays of Points from a Parcel.
	 */
	public static final Parcelable.Creator<Point> CREATOR = new Parcelable.Creator<Point>() {
        public Point createFromParcel(Parcel in) {
        	return new Point(in);
        }

        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    public Point(){}
    
    public Point(Parcel in) {
    	readFromParcel(in);
    }

	public String getCategory() {
		return category;
	}
}
