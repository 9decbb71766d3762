/*
 * Describes an event whose fields Gson fills from the JSON keys named in @SerializedName; the
 * class has no parsing code of its own. Single-letter codes stored as strings are turned into
 * enums on demand by getType, getJoined and getStatus. The date strings are parsed again on each
 * call to getStartDate or getEndDate. set copies another Event into this one, and getCode reports
 * the fixed code "EV".
 */
package com.torberex.app.network.model;

import com.torberex.app.util.AppUtils;
import com.torberex.app.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Event extends BaseFeedItem {
    private static final String TAG = Event.class.getSimpleName();
    /**
     * Returned by getCode to identify events among feed items.
     */
    public static final String CODE = "EV";

    @SerializedName("event_id")
    private long eventId;
    @SerializedName("title")
    private String title;
    @SerializedName("src_lang_id")
    private int fromLanguageId;
    @SerializedName("dst_lang_id")
    private int toLanguageId;
    @SerializedName("start_date")
    private String startDateString;
    @SerializedName("end_date")
    private String endDateString;
    @SerializedName("event_type")
    private String type;
    @SerializedName("status")
    private String statusString;
    @SerializedName("joined")
    private String joinedString;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("thumbnail")
    private ImageItem thumbImage;
    @SerializedName("prize_image")
    private ImageItem prizeImage;
    @SerializedName("notice")
    private String notice;
    @SerializedName("precautions")
    private String precautions;
    @SerializedName("user_stat")
    private UserStats userStats;
    @SerializedName("qc_pass_ratio")
    private int qualityPassRatio;
    @SerializedName("user_info")
    private String userInfoString;
    @SerializedName("partner_name")
    private String partnerName;
    /**
     * set does not copy this field, so after set it keeps this instance's earlier value.
     */
    @SerializedName("silence_time_ms")
    private long silenceTime;

    /**
     * Copies field by field through the source's getters, leaving out silenceTime. The type goes
     * through getTypeString, so an empty source type becomes "T" here. Object fields such as the
     * images and stats refer to the same objects as the source.
     */
    public void set(Event ev) {
        eventId = ev.getId();
        title = ev.getTitle();
        fromLanguageId = ev.getFromLanguageId();
        toLanguageId = ev.getToLanguageId();
        startDateString = ev.getStartDateString();
        endDateString = ev.getEndDateString();
        type = ev.getTypeString();
        statusString = ev.getStatusString();
        joinedString = ev.getJoinedString();
        bgColor = ev.getBgColor();
        textColor = ev.getTextColor();
        thumbImage = ev.getThumbImage();
        prizeImage = ev.getPrizeImage();
        notice = ev.getNotice();
        precautions = ev.getPrecautions();
        userStats = ev.getUserStats();
        qualityPassRatio = ev.getQualityPassRatio();
        userInfoString = ev.getUserInfoString();
        partnerName = ev.getPartnerName();
    }

    @Override
    public long getId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same value as getFromLanguageId.
     */
    public int getFromLanguage() {
        return fromLanguageId;
    }

    public int getToLanguageId() {
        return toLanguageId;
    }

    public long getEventId() {
        return eventId;
    }

    public int getFromLanguageId() {
        return fromLanguageId;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public String getStatusString() {
        return statusString;
    }

    public String getJoinedString() {
        return joinedString;
    }

    public String getUserInfoString() {
        return userInfoString;
    }

    /**
     * Parses startDateString with AppUtils.parseDate on every call; the result is not cached.
     */
    public Date getStartDate() {
        return AppUtils.parseDate(startDateString);
    }

    public Date getEndDate() {
        return AppUtils.parseDate(endDateString);
    }

    public enum TYPE {TEXT, VOICE, NONE}

    /**
     * The stored code is lowercased first. "R" or "r" gives VOICE, "T" or "t" gives TEXT, and
     * anything else gives NONE.
     */
    public TYPE getType() {
        switch (type.toLowerCase()) {
            case "r":
                return TYPE.VOICE;
            case "t":
                return TYPE.TEXT;
        }

        return TYPE.NONE;
    }

    /**
     * Falls back to "T" when StringUtils.isEmpty reports the stored type empty.
     */
    public String getTypeString() {
        return StringUtils.isEmpty(type) ? "T" : type;
    }

    public enum JOIN {YES, PENDING, DENY}

    /**
     * "y" in any case gives YES and "n" gives DENY; every other value, such as "p", gives PENDING.
     */
    public JOIN getJoined() {
        switch (joinedString.toLowerCase()) {
            case "y":
                return JOIN.YES;
            case "n":
                return JOIN.DENY;
        }

        return JOIN.PENDING;
    }

    public void setJoined(String str) {
        joinedString = str;
    }

    public ImageItem getThumbImage() {
        return thumbImage;
    }

    public ImageItem getPrizeImage() {
        return prizeImage;
    }

    public String getNotice() {
        return notice;
    }

    public String getPrecautions() {
        return precautions;
    }

    public enum STATUS {OPEN, CLOSE}

    /**
     * Unlike the other codes, the status is not lowercased. Only a lowercase "n" gives CLOSE; "y",
     * "Y", "N" and any other value all give OPEN.
     */
    public STATUS getStatus() {
        switch (getStatusString()) {
            case "y":
                return STATUS.OPEN;
            case "n":
                return STATUS.CLOSE;
        }

        return STATUS.OPEN;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * True for "y" or "Y", compared without regard to case.
     */
    public boolean isUserInfoInput() {
        return userInfoString.equalsIgnoreCase("y");
    }

    public UserStats getUserStats() {
        return userStats;
    }

    public int getQualityPassRatio() {
        return qualityPassRatio;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public long getSilenceTime() {return silenceTime;}

    /**
     * Lists every field, including silenceTime, which set does not copy.
     */
    @Override
    public String toString() {
        return "Event{" +
                "eventId=" + eventId +
                ", title='" + title + '\'' +
                ", fromLanguageId=" + fromLanguageId +
                ", toLanguageId=" + toLanguageId +
                ", startDateString='" + startDateString + '\'' +
                ", endDateString='" + endDateString + '\'' +
                ", type='" + type + '\'' +
                ", statusString='" + statusString + '\'' +
                ", joinedString='" + joinedString + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", textColor='" + textColor + '\'' +
                ", thumbImage=" + thumbImage +
                ", prizeImage=" + prizeImage +
                ", notice='" + notice + '\'' +
                ", precautions='" + precautions + '\'' +
                ", userStats=" + userStats +
                ", qualityPassRatio=" + qualityPassRatio +
                ", userInfoString='" + userInfoString + '\'' +
                ", partnerName='" + partnerName + '\'' +
                ", silenceTime=" + silenceTime +
                '}';
    }

    @Override
    public String getCode() {
        return CODE;
    }

    @Override
    public long getSubId() {
        return 0;
    }
}
