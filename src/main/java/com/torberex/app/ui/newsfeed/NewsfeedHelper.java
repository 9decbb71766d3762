/*
 * Static helpers that turn a feed reply into model objects and build the composite prevId paging
 * cursor. getFeedItemsFromJson maps each entry's two-letter "type" code to a model class.
 * initPrevId and getPrevId write one segment for each type in the mask, always in the order SO,
 * ST, TQ, TR, NW, where each segment is the type code followed by a decimal index.
 */
package com.torberex.app.ui.newsfeed;

import com.torberex.app.global.CodeBook;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.News;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;
import com.torberex.app.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsfeedHelper {

    private static final String TAG = NewsfeedHelper.class.getSimpleName();

	/**
	 * Returns null rather than an empty list when "list" is missing or empty, and callers treat
	 * null as the end of the feed. Entries with a missing, empty or unknown type are skipped, so
	 * the result can be shorter than the array.
	 */
	public static ArrayList<AbsFeedItem> getFeedItemsFromJson(JSONObject feedListJA) throws Exception {
		ArrayList<AbsFeedItem> feedItems = null;		
		JSONArray feedJA = feedListJA.optJSONArray("list");
		if (feedJA != null && feedJA.length() > 0) {
			feedItems = new ArrayList<AbsFeedItem>();
			for (int i = 0, li = feedJA.length(); i < li; i++) {
				JSONObject jsonFeed = feedJA.optJSONObject(i);
				String type = jsonFeed.optString("type");
				if (type != null && type.length() > 0) {
					AbsFeedItem feedItem = null;
					switch (type) {
					case "SO":
						feedItem = new Tweet();
						break;
					case "ST":
						feedItem = new Commerce();
						break;
					case "TQ":
						feedItem = new TrRequest();
						break;
					case "TR":
						feedItem = new TrReceive();
						break;
					case "NW":
						feedItem = new News();
						break;
					case "RF":
						feedItem = new RecommendFeed();
						break;
					}
					
					if(feedItem != null){
						// "RF" entries are modelled from the whole entry object. Every other type
						// reads its "data" sub-object, for example News from
						// {"type":"NW","data":{...}}.
						if(type.equals("RF"))
							feedItem.setModel(jsonFeed);
						else
							feedItem.setModel(jsonFeed.optJSONObject("data"));	
						feedItems.add(feedItem);
					}
				}
			}
		}
		return feedItems;
	}
	
	public static String initPrevId(int feedCode){
        // Each selected type starts at index 0; a mask with none of the five codes gives "".
        String newPrevId = "";
        if( (CodeBook.NEWSFEED.SOCIALMEDIA.getCode() & feedCode) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode() )
            newPrevId = newPrevId + "SO0";

        if( (CodeBook.NEWSFEED.DEALS.getCode() & feedCode) == CodeBook.NEWSFEED.DEALS.getCode() )
            newPrevId = newPrevId + "ST0";

        if( (CodeBook.NEWSFEED.TR_REQUEST.getCode() & feedCode) == CodeBook.NEWSFEED.TR_REQUEST.getCode() )
            newPrevId = newPrevId + "TQ0";

        if( (CodeBook.NEWSFEED.TR_RECEIVE.getCode() & feedCode) == CodeBook.NEWSFEED.TR_RECEIVE.getCode() )
            newPrevId = newPrevId + "TR0";

        if( (CodeBook.NEWSFEED.NEWS.getCode() & feedCode) == CodeBook.NEWSFEED.NEWS.getCode() )
            newPrevId = newPrevId + "NW0";

        return newPrevId;
	}

    /**
     * For each selected type, finds that type's index in the server's prev_id and lowers it by
     * one. A type missing from prev_id adds nothing to the result.
     */
    public static String getPrevId(int feedCode, String prevId){
        String newPrevId = "";
        if( (CodeBook.NEWSFEED.SOCIALMEDIA.getCode() & feedCode) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode() )
            newPrevId = newPrevId + getMinIndex("SO", prevId);

        if( (CodeBook.NEWSFEED.DEALS.getCode() & feedCode) == CodeBook.NEWSFEED.DEALS.getCode() )
            newPrevId = newPrevId + getMinIndex("ST", prevId);

        if( (CodeBook.NEWSFEED.TR_REQUEST.getCode() & feedCode) == CodeBook.NEWSFEED.TR_REQUEST.getCode() )
            newPrevId = newPrevId + getMinIndex("TQ", prevId);

        if( (CodeBook.NEWSFEED.TR_RECEIVE.getCode() & feedCode) == CodeBook.NEWSFEED.TR_RECEIVE.getCode() )
            newPrevId = newPrevId + getMinIndex("TR", prevId);

        if( (CodeBook.NEWSFEED.NEWS.getCode() & feedCode) == CodeBook.NEWSFEED.NEWS.getCode() )
            newPrevId = newPrevId + getMinIndex("NW", prevId);

        return newPrevId;
    }

    /**
     * prev ID 정의 1~ SO, TQ, TR, NW, ST 별로 최소한 값에 1을 뺀 값으로 들어간다.
     */
	private static String getMinIndex(String type, String newPrevID){
        String minimumPrevID = "";

        try {
            // Only the first occurrence of the code is used, and the digits are read until the
            // first non-digit. Example: type "NW" in "SO15NW120" is found at 4, the digits "120"
            // are read from position 6, and the result is "NW119".
            int index = newPrevID.indexOf(type);
            if (index >= 0) {
                int sum = 0;
                int value = 0;

                for (int i=index+2; i<newPrevID.length(); i++) {
                    value = newPrevID.charAt(i)-'0';
                    if(value < 0 || value > 9) break;
                    sum = sum * 10 + value;
                }
                // Values of 0 and 1 both give 0, so the result is never negative: 2 gives 1, 1
                // gives 0.
                minimumPrevID = type + (sum > 1 ? sum - 1 : 0);
            }
        } catch(Exception e){
            // On an exception the error is logged and "" is returned, so that type's segment
            // disappears from the cursor.
            LogUtil.e(TAG, e);
        }

        return minimumPrevID;
    }
}
