/*
 * Represents one event feed item parsed from JSON. setModel fills every field inside a single try
 * block. The enums turn single-letter codes into join state, open or closed status, and text or
 * voice type. getCode and getId identify the item to the feed as "EV" plus the event id. The type
 * is stored as a lowercase string and converted to TYPE only when getType is called.
 */
package com.torberex.app.model;

import com.torberex.app.model.media.ImageItem;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class Event extends BaseFeedItem {
    private static final String TAG = Event.class.getSimpleName();
    public static final String CODE = "EV";

    private long eventId;
    private String title;
    private Language fromLanguage;
    private Language toLanguage;
    private Date startDate;
    private Date endDate;
    private String type;
    private JOIN joined;
    private String notice;
    private ImageItem thumbImage;
    private ImageItem prizeImage;
    private String bgColor;
    private String textColor;
    private String precautions;
    private STATUS status;
    private boolean isUserInfo;

    @Override
    public String getCode() {
        return CODE;
    }

    public enum JOIN {
        YES, POSSIBLLITY, DENY
    }

    public enum STATUS {
        OPEN, CLOSE
    }

    public enum TYPE {
        TEXT, VOICE, NONE
    }

    public Event() {
    }

    public Event(JSONObject jsonObject) {
        this.setModel(jsonObject);
    }

    @Override
    public void setModel(JSONObject jsonObject) {
        // The try covers every step, so any exception stops parsing at that point. For example, a
        // missing "thumbnail" object throws from getJSONObject, leaving prizeImage, notice,
        // precautions, both colours and isUserInfo at null or false while earlier fields keep
        // their values.
        try {
            // A missing event id becomes -1, while missing language ids become 0.
            eventId = jsonObject.optLong("event_id", -1);
            title = jsonObject.optString("title");

            fromLanguage = new Language(jsonObject.optInt("str_lang_id"));
            toLanguage = new Language(jsonObject.optInt("dst_lang_id"));

            // Dates are parsed only when the key holds a non-null value; otherwise they stay null.
            if (!jsonObject.isNull("start_date")) {
                startDate = TimeUtils.getDate(jsonObject.optString("start_date"));
            }

            if (!jsonObject.isNull("end_date")) {
                endDate = TimeUtils.getDate(jsonObject.optString("end_date"));

            }

            // Lowercasing lets getType match "t" and "r" whatever case arrives. A missing key
            // gives "t", and so TEXT.
            type = jsonObject.optString("event_type", "T").toLowerCase();

            String strStatus = jsonObject.optString("status", "Y").toLowerCase();

            // Only "n" closes the event; "y", a missing key and any unknown code all give OPEN.
            switch (strStatus) {
                case "n":
                    status = STATUS.CLOSE;
                    break;

                case "y":
                default:
                    status = STATUS.OPEN;
            }

            String strJoined = jsonObject.optString("joined", "P");
            setJoined(strJoined);

            thumbImage = new ImageItem(jsonObject.getJSONObject("thumbnail"));
            prizeImage = new ImageItem(jsonObject.getJSONObject("prize_image"));
            notice = jsonObject.optString("notice");
            precautions = jsonObject.optString("precautions");

            bgColor = jsonObject.optString("bg_color", "#2C6BB4");
            textColor = jsonObject.optString("text_color", "#FFFFFF");
            // True only for "y" in any case; a missing key defaults to "n", and so false.
            isUserInfo = jsonObject.optString("user_info", "n").toLowerCase().equals("y");
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

    }

    @Override
    public long getId() {
        return eventId;
    }

    @Override
    public long getSubId() {
        return 0;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public Language getFromLanguage() {
        return fromLanguage;
    }

    public Language getToLanguage() {
        return toLanguage;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Maps the stored code on each call: "t" gives TEXT and "r" gives VOICE, while anything else,
     * such as "x" or "", gives NONE.
     */
    public TYPE getType() {

        TYPE type;

        switch (this.type) {
            case "t":
                type = TYPE.TEXT;
                break;

            case "r":
                type = TYPE.VOICE;
                break;

            default:
                type = TYPE.NONE;
                break;
        }

        return type;
    }

    public String getTypeString() {
        return type;
    }

    public JOIN getJoined() {
        return joined;
    }

    /**
     * Matching ignores case. "Y" gives YES and "N" gives DENY, while "P" or any other value gives
     * POSSIBLLITY, which matches the "P" default setModel passes for a missing key.
     */
    public void setJoined(String strJoined) {
        switch (strJoined.toLowerCase()) {
            case "y":
                joined = JOIN.YES;
                break;

            case "n":
                joined = JOIN.DENY;
                break;

            case "p":
            default:
                joined = JOIN.POSSIBLLITY;
                break;
        }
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

    public STATUS getStatus() {
        return status;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isUserInfo() {
        return isUserInfo;
    }

}
