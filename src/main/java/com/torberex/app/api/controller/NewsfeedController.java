/*
 * Loads a mixed news feed of up to five item types chosen by a bitmask and keeps it as one list.
 * An instance pages through the feed with two string cursors: getNext fetches either newer items
 * (next_id) or older items (prev_id), builds a model for each entry from its type code, and puts
 * it at the head or tail of feedItems. reset and setInitialPrevId return the cursors to their
 * starting values. The static getFeedItems instead queues an asynchronous request and hands the
 * response to the caller's listeners.
 */
package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.AbsFeedItem;
import com.torberex.app.model.Commerce;
import com.torberex.app.model.News;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.newsfeed.AbsMainFragment;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsfeedController extends APIInfo {
    
    private static final String TAG = NewsfeedController.class.getSimpleName();

    /**
     * Null until the first getNext call; newer pages go to the front and older pages to the end.
     */
    public List<AbsFeedItem> feedItems;

    /**
     * newIndex sums the items added by all earlier getNext calls, and nextIndexOffset counts those
     * added by the latest call until the next call folds it in. Example: calls adding 10 and then
     * 4 items leave newIndex 10 and nextIndexOffset 4.
     */
    public int newIndex;
    public int nextIndexOffset;

    /**
     * Direction of the current getNext call, read by addfeedItem for every item.
     */
    private boolean newFeed;
    /**
     * Stays true until the first non-empty response, so that response sets nextId even when paging
     * older.
     */
    private boolean firstLoading = true;

    /**
     * Cursors sent as next_id and prev_id: two-letter type codes, each followed by a number, one
     * code per selected type.
     */
    private String nextId = "";
    private String prevId = "";
    private String initialPrevId = "";

    /**
     * Both fields are public; reset rebuilds initialPrevId from whatever feedCode holds at that
     * time.
     */
    public int langId;
    public int feedCode;

    public static void getFeedItems(Context context, Response.Listener listener, Response.ErrorListener errorListener, AbsMainFragment.ACTION action, String id) {
        // Uses the profile's language, not langId, because this method has no instance, and
        // prefixes CURRENT_HOST, unlike the path getNext passes to requestImpl.
        String url = CURRENT_HOST + "/newsfeed?tr_langs=Y&detail=Y&lang_id=" + UserProfileModel.getMyLangId() + "&rf_id=Y";

        if (Util.isChinaMode(context)) url += "&sns_type=wl";

        // A pull-to-refresh asks for items after id; any other action asks for items before it.
        if (action == AbsMainFragment.ACTION.PULL_REFRESH) {
            url += "&next_id=" + id;
        } else {
            url += "&prev_id=" + id;
        }

        APIRequestManager.addRequest(context, APIRequestManager.GET, url, null, listener, errorListener);
    }

    public NewsfeedController(int feedCode, int langId) {
        super();

        this.feedCode = feedCode;
        this.langId = langId;

        // Each type whose bit is set adds its code plus a zero, always in the order SO, ST, TQ,
        // TR, NW; for example, social media plus news gives "SO0NW0".
        if ((CodeBook.NEWSFEED.SOCIALMEDIA.getCode() & feedCode) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode()) {
            initialPrevId += "SO0";
        }

        if ((CodeBook.NEWSFEED.DEALS.getCode() & feedCode) == CodeBook.NEWSFEED.DEALS.getCode()) {
            initialPrevId += "ST0";
        }

        if ((CodeBook.NEWSFEED.TR_REQUEST.getCode() & feedCode) == CodeBook.NEWSFEED.TR_REQUEST.getCode()) {
            initialPrevId += "TQ0";
        }

        if ((CodeBook.NEWSFEED.TR_RECEIVE.getCode() & feedCode) == CodeBook.NEWSFEED.TR_RECEIVE.getCode()) {
            initialPrevId += "TR0";
        }

        if ((CodeBook.NEWSFEED.NEWS.getCode() & feedCode) == CodeBook.NEWSFEED.NEWS.getCode()) {
            initialPrevId += "NW0";
        }

        prevId = initialPrevId;
    }

    // 다음 페이지 가져오기
    public void getNext(Context context, boolean isNewFeed) throws Exception {

        // Stored in a field because addfeedItem reads it for each item.
        this.newFeed = isNewFeed;

        if (feedItems == null) {
            feedItems = new ArrayList<AbsFeedItem>();
        }

        String url = "/newsfeed?tr_langs=Y&detail=Y&lang_id=" + langId;

        if (Util.isChinaMode(context)) url += "&sns_type=wl";

        if (newFeed) {
            // With no newer cursor yet, the all-zero starting cursor is sent as next_id.
            if (nextId == null || nextId.length() <= 0) {
                nextId = initialPrevId;
            }

            url += "&next_id=" + nextId;
        } else {
            url += "&prev_id=" + prevId;
        }
        // Folds the previous call's count into newIndex before this call starts counting again,
        // even if the request below then throws.
        newIndex += nextIndexOffset;
        nextIndexOffset = 0;
        // The result is parsed at once, so the call returns only after the response text is
        // available; parse errors reach the caller.
        JSONObject jsonResponses = new JSONObject(requestImpl(url));

        // Cursors and items change only when list has entries; an empty list leaves all state as
        // it was.
        if (jsonResponses.getJSONArray("list") != null && jsonResponses.getJSONArray("list").length() > 0) {

            if (newFeed || firstLoading) {
                firstLoading = false;
                nextId = jsonResponses.getString("next_id");
            }

            // prev_id is rebuilt per selected type, one below each server number, in the same
            // order as initialPrevId; a type absent from prev_id drops out of the cursor.
            if (!newFeed){
                String prev_id = jsonResponses.getString("prev_id");
                String newPrevId = "";

                if ((feedCode & CodeBook.NEWSFEED.SOCIALMEDIA.getCode()) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode()) {
                    newPrevId += getMinimumIndex("SO", prev_id);
                }

                if ((feedCode & CodeBook.NEWSFEED.DEALS.getCode()) == CodeBook.NEWSFEED.DEALS.getCode()) {
                    newPrevId += getMinimumIndex("ST", prev_id);
                }

                if ((feedCode & CodeBook.NEWSFEED.TR_REQUEST.getCode()) == CodeBook.NEWSFEED.TR_REQUEST.getCode()) {
                    newPrevId += getMinimumIndex("TQ", prev_id);
                }

                if ((feedCode & CodeBook.NEWSFEED.TR_RECEIVE.getCode()) == CodeBook.NEWSFEED.TR_RECEIVE.getCode()) {
                    newPrevId += getMinimumIndex("TR", prev_id);
                }

                if ((feedCode & CodeBook.NEWSFEED.NEWS.getCode()) == CodeBook.NEWSFEED.NEWS.getCode()) {
                    newPrevId += getMinimumIndex("NW", prev_id);
                }

                prevId = newPrevId;

            }

            JSONArray jsonArray = jsonResponses.getJSONArray("list");

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonFeed = null;
                    // Newer items are read from the last entry backward, and each is inserted at
                    // index 0, which keeps response order at the head: [A,B,C] over [X] gives
                    // [C,X], [B,C,X], then [A,B,C,X].
                    if (newFeed) {
                        jsonFeed = jsonArray.getJSONObject(jsonArray.length() - i - 1);
                    } else {
                        jsonFeed = jsonArray.getJSONObject(i);
                    }

                    String type = jsonFeed.getString("type");
                    // Entries with an empty or unknown type are skipped and not counted; the
                    // default branch's continue goes to the next loop entry.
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

                            default:
                                continue;
                        }

                        // If data is absent, getJSONObject throws and ends the call with the
                        // earlier items already added.
                        feedItem.setModel(jsonFeed.getJSONObject("data"));
                        addfeedItem(feedItem);
                    }
                }
            }
        }
    }

    /**
     * Reads the digits right after the first occurrence of type and returns type with that number
     * minus one, never below zero. For "SO120ST45", ST gives "ST44" and SO gives "SO119"; a value
     * of 0 or 1 gives zero. Returns "" if type is absent or an exception is logged.
     */
    private String getMinimumIndex(String type, String newPrevID) {
        String minimumPrevID = "";

        try {
            int index = newPrevID.indexOf(type);
            if (index >= 0) {
                int sum = 0;
                for (int i = index + 2; i < newPrevID.length(); i++) {
                    // Subtracting 48 maps the characters '0' to '9' onto 0 to 9; the first other
                    // character ends the number.
                    int value = newPrevID.charAt(i) - 48;
                    if (value < 0 || value > 9) {
                        break;
                    }

                    sum = sum * 10 + value;
                }

                minimumPrevID = type + ((sum > 1) ? (sum - 1) :  0);
            }
        } catch(Exception e) {
            LogUtil.e(TAG, e);
        }

        return minimumPrevID;
    }

    /**
     * Each added item is counted in nextIndexOffset, which the next getNext call folds into
     * newIndex.
     */
    private void addfeedItem(AbsFeedItem feedItem) {
        if (newFeed) {
            feedItems.add(0, feedItem);
        } else {
            feedItems.add(feedItem);
        }

        nextIndexOffset++;
    }

    // 초기화
    public void reset() {
        // Returns the controller to its state before the first load while keeping the emptied list
        // instance; setInitialPrevId must run before prevId is copied from initialPrevId.
        newFeed = false;
        newIndex = 0;
        nextIndexOffset = 0;

        if (feedItems != null) {
            feedItems.clear();
        }

        setInitialPrevId();

        nextId = "";
        prevId = initialPrevId;
        firstLoading = true;
    }

    /**
     * Uses the same codes and order as the constructor.
     */
    public void setInitialPrevId() {
        initialPrevId = "";

        if ((feedCode & CodeBook.NEWSFEED.SOCIALMEDIA.getCode()) == CodeBook.NEWSFEED.SOCIALMEDIA.getCode()) {
            initialPrevId += "SO0";
        }

        if ((feedCode & CodeBook.NEWSFEED.DEALS.getCode()) == CodeBook.NEWSFEED.DEALS.getCode()) {
            initialPrevId += "ST0";
        }

        if ((feedCode & CodeBook.NEWSFEED.TR_REQUEST.getCode()) == CodeBook.NEWSFEED.TR_REQUEST.getCode()) {
            initialPrevId += "TQ0";
        }

        if ((feedCode & CodeBook.NEWSFEED.TR_RECEIVE.getCode()) == CodeBook.NEWSFEED.TR_RECEIVE.getCode()) {
            initialPrevId += "TR0";
        }

        if ((feedCode & CodeBook.NEWSFEED.NEWS.getCode()) == CodeBook.NEWSFEED.NEWS.getCode()) {
            initialPrevId += "NW0";
        }
    }
}
