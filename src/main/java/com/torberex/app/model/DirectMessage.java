/*
 * Holds one chat message read from JSON: sender and receiver ids, text, send time, type, a key, an
 * admin flag, the sender's User, and a string id from "_id". isMe compares the sender with the
 * signed-in user id. isTitle is set only through setTitle and is never read from JSON.
 */
package com.torberex.app.model;

import com.torberex.app.global.UserProfileModel;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

public class DirectMessage extends BaseFeedItem implements Cloneable {

    private static final String TAG = DirectMessage.class.getSimpleName();

    /**
     * String id from "_id", separate from the numeric user ids that getId and getSubId return.
     */
    private String id;

    private long userId;
    private long receiverId;

    private String message;
    private Date sendDate;

    private String type;
    private long fKey;
    private boolean admin;

    private User user;

    private boolean isTitle = false;

    public DirectMessage() {
    }

    public DirectMessage(JSONObject messageJson) {
        setModel(messageJson);
    }

    /**
     * Returns whatever the superclass clone returns; this method itself does not copy the User or
     * the Date.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void setModel(JSONObject messageModel) {
        try {
            // Missing numeric ids and key read as 0, and missing text or type reads as "".
            this.userId = messageModel.optLong("user_id");
            this.receiverId = messageModel.optLong("receiver_id");
            this.message = messageModel.optString("message");
            if (!messageModel.isNull("send_timestamp")) {
                this.sendDate = TimeUtils.getDate(messageModel.optString("send_timestamp"));
            }
            this.type = messageModel.optString("type");
            this.fKey = messageModel.optLong("f_key");
            this.admin = messageModel.optBoolean("admin");

            this.id = messageModel.optString("_id");

            // The user is parsed last, so a missing "user" throws only after every other field is
            // set, and leaves user null.
            this.user = new User(messageModel.getJSONObject("user"));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    @Override
    public String getCode() {
        return null;
    }

    /**
     * Returns the sender id; getSubId returns the receiver id.
     */
    @Override
    public long getId() {
        return userId;
    }

    @Override
    public long getSubId() {
        return receiverId;
    }

    public String getMessageId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public String getMessage() {
        return message;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public String getType() {
        return type;
    }

    public long getfKey() {
        return fKey;
    }

    public boolean isAdmin() {
        return admin;
    }

    public User getUser() {
        return user;
    }

    /**
     * Reads UserProfileModel.userId at call time, so the result follows whoever is signed in.
     */
    public boolean isMe() {
        return userId == UserProfileModel.userId;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }
}
