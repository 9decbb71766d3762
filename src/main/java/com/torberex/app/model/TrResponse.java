/*
 * Represents one response item that is read from server JSON and passed between Android components
 * as a Parcelable. setModel fills the fields from JSON, and setLikeInfo derives the liked and
 * disliked flags. writeToParcel and the Parcel constructor, reached through CREATOR, carry the
 * same fields in the same order. state starts as PENDING, and only the "selected" value or
 * setState moves it to SELECTED or NOT_SELECTED. isMyResponseItem compares the author's id with
 * the global UserProfileModel.userID.
 */
package com.torberex.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.Util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.Date;

import org.json.JSONObject;

public class TrResponse implements Parcelable {

    /**
     * setModel changes this only for "selected" values of Y or N, compared without case, so any
     * other value keeps the current state.
     */
    private CodeBook.TR_RESPONSE_STATUS state = CodeBook.TR_RESPONSE_STATUS.PENDING;
    protected long id;
    protected SimpleUser userItem;
    protected String content;
    protected Date createdDate;
    private String memo;

    protected int reportCnt = 0;
    protected boolean blinded = false;

    protected int likeCnt;
    protected int dislikeCnt;
    protected boolean liked = false;
    protected boolean disliked = false;

    private static String TAG = "TrResponse";

    public TrResponse() {

    }

    /**
     * Any exception ends parsing at that point and is only logged, so later fields keep their
     * earlier values. A missing "user" keeps a fresh SimpleUser, a missing "memo" gives "", and a
     * missing or unparsable "tr_date" leaves createdDate null. id is -1 when "res_id" is absent.
     */
    public void setModel(JSONObject jsonObject) {
        try {
            id = jsonObject.optLong("res_id", -1);

            // A fresh SimpleUser on each call keeps an earlier author from carrying over. isNull
            // is true both when "user" is absent and when it is JSON null.
            userItem = new SimpleUser();
            if (!jsonObject.isNull("user")) {
                userItem.setModel(jsonObject.getJSONObject("user"));
            }
            // getString throws when "tr_content" is missing. Parsing then stops here, so memo, the
            // date, the counts, the like flags and state keep their earlier values.
            content = jsonObject.getString("tr_content");
            memo = jsonObject.optString("memo");
            blinded = jsonObject.optBoolean("blinded");
            reportCnt = jsonObject.optInt("report_count");
            DateFormat df = Util.createDateFormatter();
            // With a ParsePosition, DateFormat.parse returns null instead of throwing on text it
            // cannot read, and an absent "tr_date" becomes "".
            createdDate = df.parse(jsonObject.optString("tr_date"), new ParsePosition(0));

            likeCnt = jsonObject.optInt("likes", 0);
            dislikeCnt = jsonObject.optInt("dislikes", 0);
            String likeHistory = jsonObject.optString("like_history");
            setLikeInfo(likeHistory, likeCnt, dislikeCnt);

            String state = jsonObject.optString("selected");
            if (state.equalsIgnoreCase("Y")) {
                this.state = CodeBook.TR_RESPONSE_STATUS.SELECTED;
            } else if (state.equalsIgnoreCase("N")) {
                this.state = CodeBook.TR_RESPONSE_STATUS.NOT_SELECTED;
            }
        } catch (Exception e) {
            Log.e("torberex", "TRResponse, setModel / Exception: " + e);
        }
    }

    /**
     * Both flags are cleared first, so at most one is ever true. Only the exact, case-sensitive
     * strings "like" and "dislike" set a flag, and "" leaves both false. likeHistory must not be
     * null.
     */
    public void setLikeInfo(String likeHistory, int likeCount, int dislikeCount) {
        liked = false;
        disliked = false;
        if (likeHistory.equals("like")) {
            liked = true;
        } else if (likeHistory.equals("dislike")) {
            disliked = true;
        }
        this.likeCnt = likeCount;
        this.dislikeCnt = dislikeCount;
    }


    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getMemo() {
        return memo;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public SimpleUser getUserItem() {
        return userItem;
    }

    /**
     * userItem is null until setModel or the Parcel constructor runs, so calling this on a
     * default-constructed instance throws NullPointerException.
     */
    public boolean isMyResponseItem() {
        return userItem.getId() == UserProfileModel.userID;
    }

    public boolean isSelected() {
        return state == CodeBook.TR_RESPONSE_STATUS.SELECTED;
    }

    public boolean isPending() {
        return state == CodeBook.TR_RESPONSE_STATUS.PENDING;
    }

    public boolean isBlinded() {
        return blinded;
    }

    public int getReportCnt() {
        return reportCnt;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public int getDislikeCnt() {
        return dislikeCnt;
    }

    public void setState(CodeBook.TR_RESPONSE_STATUS state) {
        this.state = state;
    }

    public void setReportStatus(boolean blinded, int reportCnt) {
        this.blinded = blinded;
        this.reportCnt = reportCnt;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields must be written in exactly the order readFromParcel reads them. createdDate may be
     * null. state.getCode() must give 0, 1 or 2 to round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(state.getCode());
        dest.writeLong(id);
        dest.writeParcelable(userItem, i);
        dest.writeString(content);
        dest.writeSerializable(createdDate);
        dest.writeString(memo);
        dest.writeInt(likeCnt);
        dest.writeInt(dislikeCnt);
        dest.writeInt(reportCnt);
        dest.writeByte((byte) (blinded ? 1 : 0));
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeByte((byte) (disliked ? 1 : 0));
    }

    /**
     * Android finds this static field by its name, CREATOR, to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TrResponse createFromParcel(Parcel parcel) {
            return new TrResponse(parcel);
        }

        @Override
        public TrResponse[] newArray(int size) {
            return new TrResponse[size];
        }
    };

    public TrResponse(Parcel parcel) {
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {

        // The codes are the reverse of state.getCode() in writeToParcel, and any unknown code
        // falls back to PENDING.
        int code = parcel.readInt();

        switch (code) {
            case 0:
                state = CodeBook.TR_RESPONSE_STATUS.PENDING;
                break;

            case 1:
                state = CodeBook.TR_RESPONSE_STATUS.SELECTED;
                break;

            case 2:
                state = CodeBook.TR_RESPONSE_STATUS.NOT_SELECTED;
                break;

            default:
                state = CodeBook.TR_RESPONSE_STATUS.PENDING;
                break;
        }

        id = parcel.readLong();
        // The class loader lets the Parcel build the SimpleUser instance, and a null written by
        // writeParcelable reads back as null.
        userItem = parcel.readParcelable(SimpleUser.class.getClassLoader());
        content = parcel.readString();
        createdDate = (Date) parcel.readSerializable();
        memo = parcel.readString();

        likeCnt = parcel.readInt();
        dislikeCnt = parcel.readInt();
        reportCnt = parcel.readInt();
        // Each boolean was written as one byte, 1 or 0, so any nonzero byte reads as true.
        blinded = parcel.readByte() != 0;
        liked = parcel.readByte() != 0;
        disliked = parcel.readByte() != 0;
    }
}
