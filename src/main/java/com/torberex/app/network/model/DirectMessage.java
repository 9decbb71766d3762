/*
 * Represents one chat message as a feed item, parsed from JSON by setModel. Its feed identity
 * reuses the sender and receiver ids rather than the string message id. isMe compares the sender
 * with the current profile singleton. The title flag and acked state can be changed locally after
 * parsing.
 */
package com.torberex.app.network.model;

import com.torberex.app.util.Logger;
import com.torberex.app.util.AppUtils;

import java.util.Date;

import org.json.JSONObject;

public class DirectMessage extends BaseFeedItem implements Cloneable{

	private static final String TAG = "DirectMessage";

	private String id;
	private long userId;
	private long receiverId;
	private String message;
	private Date sendDate;
	private String type;
	private long fKey;
	private boolean admin;
	private User user;
    private boolean acked;

	/**
	 * Not read from JSON; only setTitle changes it.
	 */
	private boolean isTitle = false;

	public DirectMessage() {
	}

	public DirectMessage(JSONObject jsonObject) {
		setModel(jsonObject);
	}

	/**
	 * Relies on the class implementing Cloneable, without which super.clone would throw
	 * CloneNotSupportedException.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * sendDate stays null when send_timestamp is absent or JSON null. The user object is parsed
	 * last, so if "user" is missing the thrown exception is logged and user stays null, while
	 * every other field is already set.
	 */
	public void setModel(JSONObject jsonObject) {
		try {
			userId = jsonObject.optLong("user_id");
			receiverId = jsonObject.optLong("receiver_id");
			message = jsonObject.optString("message");
			if (!jsonObject.isNull("send_timestamp")) {
				sendDate = AppUtils.parseDate(jsonObject.optString("send_timestamp"));
			}
			type = jsonObject.optString("type");
			fKey = jsonObject.optLong("f_key");
			admin = jsonObject.optBoolean("admin");
            acked = jsonObject.optBoolean("acked");
			id = jsonObject.optString("_id");
			user = new User(jsonObject.getJSONObject("user"));
		} catch (Exception e) {
			Logger.error(TAG, e);

		}
	}

	@Override
	public long getId() {
		return userId;
	}

	@Override
	public long getSubId() {
		return receiverId;
	}

	@Override
	public String getCode() {
		return null;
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

	public boolean isMe() {
		return userId == MyProfile.getInstance().getUserId();
	}

	public boolean isTitle() {
		return isTitle;
	}

	public void setTitle(boolean isTitle) {
		this.isTitle = isTitle;
	}

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }
}
