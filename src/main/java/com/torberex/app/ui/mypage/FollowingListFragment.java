/*
 * Shows the users that a given user follows, split into translator, social and curator sub-tabs
 * that sit in a header above the list. A tab click stores its type in listType, shows the refresh
 * indicator and reloads the list. requestListItemsToServer turns listType into a type code and
 * sends it with the user id and a paging id. addListItems turns the returned JSON array into feed
 * items for the adapter. Untyped entries are parsed by whatever listType holds when the response
 * arrives, so the request and the parsing both depend on that one shared field.
 */
package com.torberex.app.ui.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torberex.app.adapter.FollowingListAdapter;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Curator;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.model.UserDirect;
import com.torberex.app.ui.common.AbsOverlayFragment;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.common.SubTabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowingListFragment extends AbsOverlayFragment {
    private static final String TAG = FollowingListFragment.class.getSimpleName();
    private LIST_TYPE listType;
    private SubTabLayout tab;

    public FollowingListFragment() {
    }

    /**
     * Stores the user id under "user_id", which onCreate reads back, and the tab index under
     * "position".
     */
    public static FollowingListFragment newInstance(int index, long userId) {
        FollowingListFragment frag = new FollowingListFragment();
        Bundle args = new Bundle();
        args.putInt("position", index);
        args.putLong("user_id", userId);
        frag.setArguments(args);
        return frag;
    }

    public enum LIST_TYPE {
        TRANSLATOR, SOCIAL, CURATOR;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // userId is an inherited field; it is -1 when the argument is missing.
        this.userId = getArguments().getLong("user_id", -1);

        // Translator is the default type, which matches selectTab(0) in onViewCreated.
        listType = LIST_TYPE.TRANSLATOR;
        setEmptyAlertMessage(AppGlobalContainer.getLangSet("following_none"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("user_id", userId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation, the saved value takes the place of the argument read in onCreate.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong("user_id", -1);
        }

        tab = new SubTabLayout(getActivity(), false);
        // The tab bar is a list header, so it scrolls with the items.
        listView.addHeaderView(tab);

        tab.addTab(AppGlobalContainer.getLangSet("translator"),
                getTabClickListener(LIST_TYPE.TRANSLATOR));
        tab.addTab(AppGlobalContainer.getLangSet("gnb_social"),
                getTabClickListener(LIST_TYPE.SOCIAL));
        tab.addTab(AppGlobalContainer.getLangSet("curator"),
                getTabClickListener(LIST_TYPE.CURATOR));

        tab.selectTab(0);
    }

    /**
     * Highlights the tab and records its type before reloading, so the request that follows
     * carries the new type code. A click on the already selected tab still reloads.
     */
    private View.OnClickListener getTabClickListener(final LIST_TYPE type) {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (type) {
                    case TRANSLATOR:
                        tab.selectTab(0);
                        listType = LIST_TYPE.TRANSLATOR;
                        break;
                    case SOCIAL:
                        tab.selectTab(1);
                        listType = LIST_TYPE.SOCIAL;
                        break;
                    case CURATOR:
                        tab.selectTab(2);
                        listType = LIST_TYPE.CURATOR;
                        break;
                    default:
                        break;
                }

                setRefreshing(true);
                refreshListView();
            }
        };
    }

    @Override
    public void initAdapter() {
        adapter = new FollowingListAdapter(getActivity(), userId);
        setListAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("following");
    }

    /**
     * Entries whose "type" is missing or null are parsed by the current listType. Typed entries
     * wrap their payload in "data" and carry one of the codes TW, RT, DT or CU; other codes are
     * skipped. For example, [{"type":"DT","data":{…}},{"type":"XX","data":{…}}] yields one
     * UserDirect. A JSONException ends the loop, but items parsed before it still reach the
     * adapter.
     */
    @Override
    public void addListItems(AbsPullToRefreshFragment.ACTION action, JSONArray listJA) {
        ArrayList<BaseFeedItem> feedItems = new ArrayList<BaseFeedItem>();

        try {
            for (int i = 0; i < listJA.length(); i++) {
                JSONObject feedJO = listJA.getJSONObject(i);
                BaseFeedItem feedItem = null;

                if (feedJO.isNull("type")) {
                    JSONObject dataJO = feedJO;

                    if (listType.equals(LIST_TYPE.SOCIAL)) {
                        Twitter twitterItem = new Twitter();
                        twitterItem.setModel(dataJO);
                        feedItem = twitterItem;

                    } else if (listType.equals(LIST_TYPE.TRANSLATOR)) {
                        feedItem = new UserDirect(dataJO);

                    } else if (listType.equals(LIST_TYPE.CURATOR)) {
                        feedItem = new Curator(dataJO);
                    }

                } else {
                    String feedCode = feedJO.optString("type");
                    JSONObject dataJO = feedJO.getJSONObject("data");

                    if (feedCode.equals("TW")) {
                        Twitter twitterItem = new Twitter();
                        twitterItem.setModel(dataJO);
                        feedItem = twitterItem;

                    } else if (feedCode.equals("RT")) {
                        RequestTwitter reqTwitterItem = new RequestTwitter();
                        reqTwitterItem.setModel(dataJO);
                        feedItem = reqTwitterItem;

                    } else if (feedCode.equals("DT")) {
                        feedItem = new UserDirect(dataJO);

                    } else if (feedCode.equals("CU")) {
                        feedItem = new Curator(dataJO);
                    }
                }

                if (feedItem != null) {
                    feedItems.add(feedItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter and fill view are updated even when nothing was parsed, so an empty or
        // failed response still ends the refresh state.
        adapter.addItemsByAction(action, feedItems);
        updateFillView(true);
    }

    @Override
    public void requestListItemsToServer(String beforeId) {
        String type = "";

        switch (listType) {
            case TRANSLATOR:
                type = "DT";
                break;
            case SOCIAL:
                type = "TW";
                break;
            case CURATOR:
                type = "CU";
                break;
            default:
                break;
        }

        UserController.getUserFollowingList(getActivity(), getResponseListener(), errorListener, userId,
                type, beforeId);
    }
}
