/*
 * Turns a JSON feed page into model objects and builds the paging ids sent for later pages.
 * getFeedItemsFromJson picks a model class from each entry's two-letter type and records in the
 * static onlyRecommend flag whether the page held only RF entries, which callers read through
 * isOnlyRecommend. initPrevId builds the first-page id from a bit mask of feed kinds and resets
 * that flag, while getPrevId derives a new id from an earlier one through getMinIndex. The flag is
 * one static value for the whole process, so it holds the result of the latest parse or reset.
 */
package com.torberex.app.ui.discovery;

import android.content.Context;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.News;
import com.torberex.app.model.PollGroup;
import com.torberex.app.model.Product;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonMultipleListHelper {
	private static final String TAG = JsonMultipleListHelper.class.getSimpleName();
	
	public static ArrayList<BaseFeedItem> getFeedItemsFromJson(Context context, JSONArray feedJA) throws Exception{
		ArrayList<BaseFeedItem> feedItems = new ArrayList<BaseFeedItem>();
        // Starts true and is set false by every recognised type except RF, so an empty array, or
        // one holding only RF, unknown or typeless entries, leaves it true.
        onlyRecommend = true;
        int count = feedJA.length();
		for( int i=0; i<count; i++){
			JSONObject jsonFeed = feedJA.optJSONObject(i);
			String type = jsonFeed.optString("type");
			// Entries without a type are skipped, and so are unknown types in the default branch;
			// neither changes the flag.
			if(type == null || type.length()<=0) {
                continue;
            }
            BaseFeedItem feedItem = null;
            switch(type){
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
                    onlyRecommend = false;
                    feedItem = new News();
                    break;
                case "RF":
                    feedItem = new RecommendFeed();
                    break;
                case "PL":
                    onlyRecommend = false;
                    feedItem = new PollGroup();
                    break;
                default:
                    continue;
            }
            // RF and PL items take their model from the whole entry; the other types take it from
            // the entry's data child.
            if(type.equals("RF") || type.equals("PL")) {
                feedItem.setModel(jsonFeed);
            }
            else {
                feedItem.setModel(jsonFeed.optJSONObject("data"));
            }

            // Non-NW items are always kept. A News item is kept only when its show condition is
            // empty, is the text "null", or contains the app's store_name string; the later casts
            // are reached only for NW, because the first test already accepts every other type.
            if(!type.equals("NW") || (type.equals("NW") && ((News)feedItem).getShowCondition().equals("") || ((News)feedItem).getShowCondition().equals("null") || ((News)feedItem).getShowCondition().contains(context.getResources().getString(R.string.store_name)))) {
                feedItems.add(feedItem);
            }
		}
		return feedItems;
	}

    private static boolean onlyRecommend;

    public static boolean isOnlyRecommend(){
        return onlyRecommend;
    }

    public static String initPrevId(int feedCode){
        String newPrevId = "";
        onlyRecommend = false;
        // Each test needs every bit of the kind's code to be set in feedCode. Example: a
        // SOCIALMEDIA|NEWS mask gives "SO0NW0"; kinds are always appended in the order SO, ST, TQ,
        // TR, NW.
        if((CodeBook.NEWSFEED.SOCIALMEDIA.getCode() & feedCode) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode()){
            newPrevId += "SO"+"0";
        }if((CodeBook.NEWSFEED.STORE.getCode() & feedCode) == CodeBook.NEWSFEED.STORE.getCode()){
            newPrevId += "ST"+"0";
        }if((CodeBook.NEWSFEED.TR_REQUEST.getCode() & feedCode) == CodeBook.NEWSFEED.TR_REQUEST.getCode()){
            newPrevId += "TQ"+"0";
        }if((CodeBook.NEWSFEED.TR_RECEIVE.getCode() & feedCode) == CodeBook.NEWSFEED.TR_RECEIVE.getCode()){
            newPrevId += "TR"+"0";
        }if((CodeBook.NEWSFEED.NEWS.getCode() & feedCode) == CodeBook.NEWSFEED.NEWS.getCode()){
            newPrevId += "NW"+"0";
        }
        return newPrevId;
    }

    /**
     * Applies getMinIndex to each kind in the mask, in the same order as initPrevId. Example: mask
     * SOCIALMEDIA|NEWS with prevId "SO120NW45" gives "SO119NW44"; a kind absent from prevId adds
     * nothing.
     */
    public static String getPrevId(int feedCode, String prevId){
        String newPrevId = "";

       if((CodeBook.NEWSFEED.SOCIALMEDIA.getCode() & feedCode) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode()){
           newPrevId += getMinIndex("SO", prevId);
       }
        if((CodeBook.NEWSFEED.STORE.getCode() & feedCode) == CodeBook.NEWSFEED.STORE.getCode()){
            newPrevId += getMinIndex("ST", prevId);
        }
        if((CodeBook.NEWSFEED.TR_REQUEST.getCode() & feedCode) == CodeBook.NEWSFEED.TR_REQUEST.getCode()){
            newPrevId += getMinIndex("TQ", prevId);
        }
        if((CodeBook.NEWSFEED.TR_RECEIVE.getCode() & feedCode) == CodeBook.NEWSFEED.TR_RECEIVE.getCode()){
            newPrevId += getMinIndex("TR", prevId);
        }
        if((CodeBook.NEWSFEED.NEWS.getCode() & feedCode) == CodeBook.NEWSFEED.NEWS.getCode()){
            newPrevId += getMinIndex("NW", prevId);
        }
       return newPrevId;
    }
    private static String getMinIndex(String type, String newPrevID){
    	String minimumPrevID = "";
    	try{
    		// Uses the first occurrence of the type, then reads the decimal digits right after its
    		// two letters until a non-digit or the end of the string.
    		int index = newPrevID.indexOf(type);
    		if(index >= 0){
	    		int sum = 0;
	    		for(int i = index+2; i < newPrevID.length(); i++) {
	    			// Subtracting 48, the code of '0', turns a digit character into its value;
	    			// anything outside 0 to 9 ends the number.
	    			int value = newPrevID.charAt(i) - 48;
	    			if(value >= 0 && value <= 9){
	    				sum = (sum*10) + value;
	    			}else{
	    				break;
	    			}
	    		}
	    		// A value of 0 or 1, including a type followed by no digits, gives the type plus
	    		// 0; a larger value gives one less, so "TR7" becomes "TR6". Very long digit runs
	    		// overflow int without any error.
	    		minimumPrevID = type+(sum>1? (sum-1):0);
    		}
    	}catch(Exception e){
            LogUtil.e(TAG, e);
    	}
        return minimumPrevID;
    }
}
