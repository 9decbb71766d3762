/*
 * Turns a JSON array of typed feed entries into feed model objects, and builds the cursor strings
 * used to page those feeds. getFeedItemsFromJson maps each two-letter type to a model class, fills
 * it, filters news by a show condition, and records in the static onlyRecommend flag whether the
 * batch held any SO, ST, TQ or TR entry. initPrevId builds a starting cursor with a zero for each
 * enabled feed type, and getPrevId derives the next cursor from an earlier one. The flag is shared
 * static state, so isOnlyRecommend reports the most recent getFeedItemsFromJson or initPrevId
 * call.
 */
package com.torberex.app.ui.discovery;

import android.content.Context;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook.NEWSFEED;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.News;
import com.torberex.app.model.Product;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMultilpleListHelper {
	private static final String TAG = JsonMultilpleListHelper.class.getSimpleName();
	/**
	 * True after a parse in which no SO, ST, TQ or TR entry appeared; initPrevId resets it to
	 * false.
	 */
	private static boolean onlyRecommend;


	public static ArrayList<AbsFeedItem> getFeedItemsFromJson(Context context, JSONArray feedJA) throws Exception {

		ArrayList<AbsFeedItem> feedItems = new ArrayList<AbsFeedItem>();
		JSONObject jsonFeed;
		AbsFeedItem feedItem;

		// Starts true, so an empty array, or one with only NW and RF entries, reports
		// only-recommend.
		onlyRecommend = true;
		int count = feedJA.length();

		for (int i = 0; i < count; i++) {

			jsonFeed = feedJA.optJSONObject(i);
			String type = jsonFeed.optString("type");

			// optString gives "" for a missing key, so entries without a type are skipped.
			if(type == null || type.length() <= 0) {
				continue;
			}

			switch (type) {
				case "SO":
					onlyRecommend = false;
					feedItem = new Tweet();
					break;
				case "ST":
					onlyRecommend = false;
					feedItem = new Product();
					break;
				case "TQ":
					onlyRecommend = false;
					feedItem = new TrRequest();
					break;
				case "TR":
					onlyRecommend = false;
					feedItem = new TrReceive();
					break;
				case "NW":
					feedItem = new News();
					break;
				case "RF":
					feedItem = new RecommendFeed();
					break;
				// Unknown types are skipped and leave the flag unchanged.
				default:
					continue;
			}
		
			// RF entries are filled from the whole object; every other type reads its nested
			// "data" object.
			if(type.equals("RF")) {
				feedItem.setModel(jsonFeed);
			}
			else {
				feedItem.setModel(jsonFeed.optJSONObject("data"));
			}

			// News items are shown only when their show condition is empty or names this store
			if(!type.equals("NW")
					|| type.equals("NW") && (((News) feedItem).getShowCondition().equals("")
					|| ((News) feedItem).getShowCondition().equals("null")
					|| ((News) feedItem).getShowCondition().contains(context.getResources().getString(R.string.store_name)))) {
				feedItems.add(feedItem);
			}
		}
		
		return feedItems;
	}

	
	public static boolean isOnlyRecommend() {
		return onlyRecommend;
	}
	
	/**
	 * Builds the cursor in the fixed order SO, ST, TQ, TR, NW, one "XX0" per enabled bit. For
	 * example, SOCIALMEDIA|NEWS gives "SO0NW0". A code with none of these bits gives "".
	 */
	public static String initPrevId(int feedCode) {
		
		String newPrevId = "";
		onlyRecommend = false;
		
		// A type counts as enabled only when every bit of its code is set in feedCode.
		if ((NEWSFEED.SOCIALMEDIA.getCode() & feedCode) == NEWSFEED.SOCIALMEDIA.getCode()) {
			newPrevId += "SO0";
		}
		if ((NEWSFEED.STORE.getCode() & feedCode) == NEWSFEED.STORE.getCode()) {
			newPrevId += "ST0";
		}
		if ((NEWSFEED.TR_REQUEST.getCode() & feedCode) == NEWSFEED.TR_REQUEST.getCode()) {
			newPrevId += "TQ0";
		}
		if ((NEWSFEED.TR_RECEIVE.getCode() & feedCode) == NEWSFEED.TR_RECEIVE.getCode()) {
			newPrevId += "TR0";
		}
		if ((NEWSFEED.NEWS.getCode()&feedCode) == NEWSFEED.NEWS.getCode()) {
			newPrevId += "NW0";
		}
	  
	    return newPrevId;

	}
	
	/**
	 * For each enabled type, takes that type's number from prevId and steps it down by one. For
	 * example, SO|ST with prevId "SO120ST5" gives "SO119ST4". An enabled type missing from prevId
	 * adds nothing.
	 */
	public static String getPrevId(int feedCode, String prevId) {

		String newPrevId = "";
		
		if ((feedCode & NEWSFEED.SOCIALMEDIA.getCode()) == NEWSFEED.SOCIALMEDIA.getCode()) {
			newPrevId += getMinIndex("SO", prevId);
		}
		if ((NEWSFEED.STORE.getCode()&feedCode) == NEWSFEED.STORE.getCode()) {
			newPrevId += getMinIndex("ST", prevId);
		}
		if ((NEWSFEED.TR_REQUEST.getCode()&feedCode) == NEWSFEED.TR_REQUEST.getCode()) {
			newPrevId += getMinIndex("TQ", prevId);
		}
		if ((NEWSFEED.TR_RECEIVE.getCode()&feedCode) == NEWSFEED.TR_RECEIVE.getCode()) {
			newPrevId += getMinIndex("TR", prevId);
		}
		if ((NEWSFEED.NEWS.getCode()&feedCode) == NEWSFEED.NEWS.getCode()) {
			newPrevId += getMinIndex("NW", prevId);
		}
	  
	    return newPrevId;
	}
	
	/**
	 * Finds the first occurrence of type in the cursor, reads the decimal digits after it, and
	 * returns type plus that number minus one, with a floor of 0.
	 */
	private static String getMinIndex(String type, String newPrevID) {
		
		String minimumPrevID = "";
		
		try {

			int index = newPrevID.indexOf(type);
			
			if (index < 0)
				return minimumPrevID;
			
			index += 2; // prev id에 2byte는 type이므로  
			
			int sum = 0;
			for (int i = index; i < newPrevID.length(); i++) {
				int value = newPrevID.charAt(i) - '0';
				// Parsing stops at the first non-digit, which is normally the first letter of the
				// next type's tag.
				if (value < 0 || value > 9)
					break;

				sum = sum * 10 + value;
			}

			// For example, "ST5" becomes "ST4", while "ST1" and "ST0" both become "ST0".
			minimumPrevID = type + ((sum > 1) ? sum - 1 : 0);
		} 
		catch (Exception e) {
			// Any exception, such as a null cursor, is logged, and the type then adds "" to the
			// result.
			LogUtil.e(TAG, e);
		}
		
		return minimumPrevID;
	}

}
