/*
 * Tracks how many users asked for a language against a cap, and whether the current user is one of
 * them, and turns the count into a display percent. setModel and setUserCount both recompute that
 * percent after updating the count. The object passes between Android components as a Parcelable
 * whose write and read orders must match.
 */
package com.torberex.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONObject;

public class RequestLanguage implements Parcelable {
	private int userNum = 0;
	private int maxUserNum = 20;
	private int userPercent = 0;
	private boolean added;
	private Language language;

	public int getUserNum() {
		return userNum;
	}

	public int getMaxUserNum() {
		return maxUserNum;
	}

	public int getUserPercent() {
		return userPercent;
	}

	/**
	 * Has user added HIS/HER requested language
	 * @return true if user added HIS/HER requested language
	 */
	public boolean isAdded() {
		return added;
	}

	public Language getLanguage() {
		return language;
	}

	/**
	 * update user number and percent of interested number on UI
	 */
	public void setUserCount(boolean _Added, int _UserNum) {
		this.added = _Added;
		this.userNum = _UserNum;

		setUserPercent();
	}

	/**
	 * update user status (number, percent)
	 */
	public void setModel(JSONObject jsonObject) {
		try {
			// A missing lang_id passes -1 to the new Language, and a missing cap falls back to 20.
			int langID = jsonObject.optInt("lang_id", -1);
			language = new Language();
			language.setModel(langID);
			this.userNum = jsonObject.optInt("users", 0);
			this.maxUserNum = jsonObject.optInt("max_users", 20);
			added = jsonObject.optBoolean("added", false);

			setUserPercent();

		} catch (Exception e) {
			Log.e("torberex", "RequestLanguage, setModel / Exception: " + e);
		}
	}

	/**
	 * calculate user percent (among allowed fixed number)
	 */
	public void setUserPercent() {
		double userPercent = 0;

		// A cap of 0 leaves the percent at 0 instead of dividing by zero.
		if (maxUserNum != 0) {
			userPercent = ((double)this.userNum / (double)maxUserNum) * 100; //percent (유저수/ 최대 유저수 x 100)
		}

		// Values strictly between 0 and 99 are truncated and raised by one, so any nonzero share
		// shows at least 1. For example, 3 of 20 is 15.0 and shows 16, and 1 of 1000 shows 1,
		// while 199 of 200 is 99.5 and shows 99.
		if (userPercent > 0 && userPercent < 99) {
			this.userPercent = (int)userPercent + 1;
		} else {
			this.userPercent = (int)userPercent;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields go out as userNum, maxUserNum, userPercent, added as 0 or 1, then language, and
		// createFromParcel reads them back in that exact order.
		int addedInt = added ? 1 : 0;
		dest.writeInt(this.userNum);
		dest.writeInt(this.maxUserNum);
		dest.writeInt(this.userPercent);
		dest.writeInt(addedInt);
		dest.writeValue(this.language);
	}

	public static final Creator<RequestLanguage> CREATOR =  new Creator<RequestLanguage>() {
		@Override
		public RequestLanguage createFromParcel(Parcel parcel) {
			RequestLanguage requestLanguage = new RequestLanguage();
			requestLanguage.userNum = parcel.readInt();
			requestLanguage.maxUserNum = parcel.readInt();
			requestLanguage.userPercent = parcel.readInt();
			requestLanguage.added = parcel.readInt() != 0 ? true : false;
			requestLanguage.language = (Language)parcel.readValue(Language.class.getClassLoader());

			return requestLanguage;
		}

		@Override
		public RequestLanguage[] newArray(int size) {
			return new RequestLanguage[size];
		}
	};
}
