/*
 * Holds a reward rule made of a news feed type, a points amount and an hour span, with defaults of
 * social media, 20 and 24.
 */
package com.torberex.app.model;

import com.torberex.app.global.CodeBook;

import org.json.JSONObject;

public class Reward {
	CodeBook.NEWSFEED rewardType = CodeBook.NEWSFEED.SOCIALMEDIA;
	String type = "SO";
	int trPoints = 20;
	int hours = 24;
	
	
	
	public Reward () {}
	
	/**
	 * reward type is defined as 'NewsFeed.type'
	 */
	public CodeBook.NEWSFEED getRewardType() {
		return rewardType;
	}
	public int getTrPoints() {
		// A stored value of 0 or less reads back as the default, e.g. tr_points 0 gives 20 and
		// hours -1 gives 24.
		return this.trPoints>0? trPoints : 20;
	}
	public int getHours() {
		return this.hours>0? hours : 24;
	}
	

	public void setModel(JSONObject _jo) {
		
		this.type = _jo.optString("type");
		
		if (type.equalsIgnoreCase("SO")) {
			this.rewardType = CodeBook.NEWSFEED.SOCIALMEDIA;
		} else if(type.equalsIgnoreCase("ST")) {
			this.rewardType = CodeBook.NEWSFEED.STORE;
		} else {
			// Anything other than SO or ST, including a missing type, maps to PRACTICE.
			this.rewardType = CodeBook.NEWSFEED.PRACTICE;
		}
		
		this.trPoints= _jo.optInt("tr_points", 20);
		this.hours = _jo.optInt("hours", 24);
	}
}
