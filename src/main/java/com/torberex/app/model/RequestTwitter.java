/*
 * Holds a request to register a social media account as a feed item with code "RT", filled from
 * JSON by setModel together with the requesting user and the registration date.
 */
package com.torberex.app.model;

import com.torberex.app.BaseApplication;
import com.torberex.app.global.CodeBook;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.TimeUtils;

import java.util.Date;

import org.json.JSONObject;

/**
 * Twitter object (regist requests)
 */
public class RequestTwitter extends BaseFeedItem{
	private static final String TAG = RequestTwitter.class.getSimpleName();
	public static final String CODE = "RT";//RequestTwitter
	private long twReqId;
	private int snsType;
	private String nameOnSns;
	private String name;
	private String imageUrl;
	private int vote = 0;
	private boolean join = false;
	private User userSimple;
	private Date registedDate;
	
	public long getTwReqId() {
		return twReqId;
	}
	public int getSnsType() {
		return snsType;
	}
	public String getNameOnSns() {
		return nameOnSns;
	}
	public String getName() {
		return name;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public int getVote() {
		return vote;
	}
	public void setVote(int vote) {
		this.vote = vote;
	}
	public boolean isJoin() {
		return join;
	}
	public User getUserSimple() {
		return userSimple;
	}
	public Date getRegistedDate() {
		return registedDate;
	}
	
	@Override
	public long getId() {
		return twReqId;
	}
	
	@Override
	public long getSubId() {
		return 0;
	}
	
	@Override
	public void setModel(JSONObject _jo) {
		
		try {
			
			this.twReqId = _jo.optLong("tw_req_id", -1);
			// name, name_on_sns, profile_image_url, join, type and user are read with throwing
			// getters; a missing one aborts the rest, which keep their previous values.
			this.name = _jo.getString("name");
			this.nameOnSns = _jo.getString("name_on_sns");
			// Adds a leading @ unless one appears anywhere in the name, e.g. "abc" becomes "@abc"
			// while "a@b" is left as is.
			if (!this.nameOnSns.contains("@")) {
				this.nameOnSns = "@" + this.nameOnSns;
			}
			this.imageUrl = _jo.getString("profile_image_url");
			this.vote = _jo.optInt("vote", 0);
			this.join = _jo.getBoolean("join");
			
			String snsTypeStr = _jo.getString("type");
			
			// snsType is set only for "t" or "i" outside China mode; in every other case it keeps
			// its prior value, which is 0 on a new object.
			if(snsTypeStr.equalsIgnoreCase("t") && !BaseApplication.isChinaMode){
				this.snsType = CodeBook.SNS_TYPE.TWITTER.getCode();
			}else if(snsTypeStr.equalsIgnoreCase("i") && !BaseApplication.isChinaMode){
				this.snsType = CodeBook.SNS_TYPE.INSTAGRAM.getCode();
			}
			
			this.userSimple = new User();
			this.userSimple.setModel(_jo.getJSONObject("user"));
			
			// A missing or null reg_date is replaced by the current time.
			if (!_jo.isNull("reg_date")) {
				this.registedDate = TimeUtils.getDate(_jo.optString("reg_date"));
			} else {
				this.registedDate = new Date();
			}
			
		} catch (Exception e) {
			LogUtil.e(TAG, e);
		}
	}

	@Override
	public String getCode() {
		return CODE;
	}

}
