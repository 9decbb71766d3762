/*
 * A page of an overlay screen that lists one social account's tweets and loads them page by page.
 * newInstance stores the page position and the account id in the arguments. The id is read in
 * onCreate and, after recreation, taken from the saved state in onViewCreated.
 * requestListItemsToServer asks for the tweets before beforeId in the user's language, and
 * addListItems turns each JSON object in the returned array into a Tweet for FeedListAdapter.
 */
package com.torberex.app.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.torberex.app.adapter.FeedListAdapter;
import com.torberex.app.api.TweetController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialFeedListFragment extends AbsOverlayFragment {
    private static final String TAG = SocialFeedListFragment.class.getSimpleName();

    private static final String TWITTER_ID = "twitter_id";

    private long twitterId;

    public static SocialFeedListFragment newInstance(int position, long twitterId) {
        SocialFeedListFragment fragment = new SocialFeedListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong(TWITTER_ID, twitterId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the argument, the id falls back to -1.
        twitterId = getArguments().getLong(TWITTER_ID, -1);
        setEmptyAlertMessage(AppGlobalContainer.getLangSet("guide_add"));
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putLong(TWITTER_ID, this.twitterId);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation, the saved id replaces the one read from the arguments.
        if (savedInstanceState != null) {
            twitterId = savedInstanceState.getLong(TWITTER_ID, -1);
        }
    }

    @Override
    public void initAdapter() {
        adapter = new FeedListAdapter(getActivity(), TAG);
        setListAdapter(adapter);
    }

    @Override
    protected void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
        // An empty page leaves the adapter and the fill view as they are.
        if (listJA.length() > 0) {
            ArrayList<Tweet> tweetsList = new ArrayList<Tweet>();
            for(int i = 0; i < listJA.length(); i++) {
                JSONObject jsonTweetObject = null;
                try {
                    jsonTweetObject = listJA.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Tweet newTweet = new Tweet();
                newTweet.setModel(jsonTweetObject);
                tweetsList.add(newTweet);
            }
            // The action decides how the new tweets are merged with those already listed.
            adapter.addItemsByAction(action, tweetsList);
            updateFillView();
        }
    }

    @Override
    protected void requestListItemsToServer(String beforeId) {
        TweetController.getTweetItems(getActivity(), getResponseListener(), errorListener, twitterId, UserProfileModel.getMyLangId(), beforeId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With changeHeader set, the header is resized to scrollHeight. Otherwise the list scrolls so
     * row 1 sits scrollHeight pixels from the top, but only when scrollHeight is non-zero or the
     * header row is still on screen. With scrollHeight 0 and the first visible row at 3, nothing
     * moves and the user's position is kept.
     */
    @Override
    public void adjustScroll(boolean changeHeader, int scrollHeight) {
        if (changeHeader) {
            getHeaderView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, scrollHeight));
        } else if (listView != null && (scrollHeight != 0 || listView.getFirstVisiblePosition() < 1)) {
            listView.setSelectionFromTop(1, scrollHeight);
            setHeaderScroll();
        }
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("tweet");
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
