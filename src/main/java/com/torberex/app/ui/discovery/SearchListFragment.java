/*
 * Lists discovery results in one of two sections, social or content, chosen by the section number
 * argument, with an optional query string. When the query is non-empty, paging goes through
 * DiscoveryController.search; otherwise the default Twitter feed or time-ordered content feed is
 * loaded. setItemsToAdapter clears the adapter on a refresh and lets addListItems parse each JSON
 * item into Twitter, RequestTwitter or Content. It then switches further paging on or off and
 * shows or hides the empty-alert header. In the social section, outside a China release and with a
 * non-empty query, a header row offers to add the searched account.
 */
package com.torberex.app.ui.discovery;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.FeedListAdapter;
import com.torberex.app.api.ContentController;
import com.torberex.app.api.DiscoveryController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.Content;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.AbsPullToRefreshFragment;
import com.torberex.app.ui.social.AddAccountFragmnet;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchListFragment extends AbsPullToRefreshFragment {
    private static final String TAG = SearchListFragment.class.getSimpleName();
    /**
     * The key stores the section number that onCreate turns into listType.
     */
    private static final String ARG_SECTION_NUMBER = "position";
    private static final String QUERY_STRING_KEY = "query_str";

    /**
     * These are the two accepted listType values. Any other section number requests nothing on the
     * default path, and untyped items are dropped for it.
     */
    public static final int DEFAULT_SOCAIL = 0;
    public static final int DEFAULT_CONTENT = 1;

    private int listType;
    private String queryString;

    /**
     * Without a query string, queryString stays null and the default feed for the section is used.
     */
    public static SearchListFragment newInstance(int sectionNumber) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchListFragment newInstance(int sectionNumber, String queryString) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putString(QUERY_STRING_KEY, queryString);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Instances must come from newInstance, because getArguments() is otherwise null here.
        listType = getArguments().getInt(ARG_SECTION_NUMBER);
        queryString = getArguments().getString(QUERY_STRING_KEY); //default null

        setEmptyAlertMessage(AppGlobalContainer.getLangSet("search_no_result"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 1. if release is China, do not show add account
        // 2. if social section
        // 3. if query string is not empty
        // 4. if no header has been added yet
        if (!Util.isChinaRelease() && listType == DEFAULT_SOCAIL && queryString != null && queryString.length() > 0
                && listView.getHeaderViewsCount() <= 0) {
            listView.addHeaderView(makeAddAccountHeaderView());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setKeyboardHide(true);
        setEnablePullToRefresh(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public void initAdapter() {
        adapter = new FeedListAdapter(getActivity(), TAG);
        this.setListAdapter(adapter);
    }

    @Override
    protected void requestListItemsToServer(String callFeedID) {
        // In query mode a null paging id becomes "1", and "1" means the first page. For example,
        // null or "1" gives REFRESH_ALL, while "2" gives LOAD_MORE.
        if (CharUtil.isValidString(queryString)) {
            if (callFeedID == null) {
                callFeedID = "1";
            }
            DiscoveryController.search(getActivity(), getResponseListener((callFeedID.equals("1")) ? ACTION.REFRESH_ALL : ACTION.LOAD_MORE), queryString, listType, callFeedID);
        } else {
            // Both default feeds pass the raw callFeedID. A null callFeedID replaces the list
            // (REFRESH_ALL); any other value appends (LOAD_MORE).
            ACTION defaultAction = (callFeedID == null) ? ACTION.REFRESH_ALL : ACTION.LOAD_MORE;
            if (listType == DEFAULT_SOCAIL) {
                DiscoveryController.getTwitterItems(getActivity(), getResponseListener(defaultAction), callFeedID);
            } else if (listType == DEFAULT_CONTENT) {
                // The content feed passes ORDER_BY_TIME and the user's language id along with the
                // raw paging id.
                ContentController.getContentItems(getActivity(), getResponseListener(defaultAction), CONTENT_CALL_TYPE.ORDER_BY_TIME,
                        callFeedID, UserProfileModel.getMyLangId());
            }
        }
    }

    @Override
    protected void setItemsToAdapter(ACTION action, JSONArray listJA) {
        // A null array returns before setRefreshing(false), leaving the list and the refresh state
        // untouched.
        if (listJA == null) {
            return;
        } else {
            // A null action is treated the same as REFRESH_ALL and clears the adapter first.
            if (adapter != null && (action == null || action.equals(ACTION.REFRESH_ALL))) {
                adapter.clearFeedItems();
            }

            // An empty page stops further paging by setting shudLoad to false and hides the bottom
            // loader. After a refresh, this leaves the adapter empty.
            if (listJA.length() <= 0) {
                shudLoad = false;
                hideBottomLoading();
            } else {
                shudLoad = true;
                addListItems(action, listJA);
            }
        }

        try {

            // The empty-alert header is always removed first and re-added only when the adapter is
            // empty and hasEmptyAlert is set, so it is never added twice. Any failure in this
            // block is logged and not rethrown.
            if (emptyAlertView != null) {
                emptyAlertView.setVisibility(View.GONE);
                listView.removeHeaderView(emptyAlertView);

                if (adapter.getCount() <= 0 && hasEmptyAlert) {
                    emptyAlertView.setVisibility(View.VISIBLE);
                    listView.addHeaderView(emptyAlertView);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

        // This runs for both empty and non-empty arrays, ending any refresh indicator.
        setRefreshing(false);
    }

    @Override
    protected void addListItems(ACTION action, JSONArray listJA) {
        // An empty array leaves the adapter untouched, because addItemsByAction is never called.
        if (listJA.length() > 0) {
            ArrayList<BaseFeedItem> feedItems = new ArrayList<>();

            try {

                for (int i = 0; i < listJA.length(); i++) {
                    JSONObject feedJO = listJA.getJSONObject(i);

                    BaseFeedItem feedItem = null;
                    // isNull is true both when "type" is missing and when it is JSON null. Such
                    // items are parsed by section, so a social list yields Twitter and a content
                    // list yields Content.
                    if (feedJO.isNull("type")) {
                        //No type field: the item itself is the data, parsed by list type
                        JSONObject dataJO = feedJO;

                        if (listType == DEFAULT_SOCAIL) {
                            Twitter twitterItem = new Twitter();
                            twitterItem.setModel(dataJO);
                            feedItem = twitterItem;
                        } else if (listType == DEFAULT_CONTENT) {
                            Content contentItem = new Content();
                            contentItem.setModel(dataJO, UserProfileModel.getMyLangId());
                            feedItem = contentItem;
                        }
                    } else {
                        // Typed items carry their payload under "data". Codes are compared
                        // case-sensitively here, so "tw" is dropped, and any unknown code is
                        // dropped too.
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
                        } else if (feedCode.equals("CO")) {
                            Content contentItem = new Content();
                            contentItem.setModel(dataJO, UserProfileModel.getMyLangId());
                            feedItem = contentItem;
                        }
                    }

                    if (feedItem != null) {
                        feedItems.add(feedItem);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            adapter.addItemsByAction(action, feedItems);
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public String getTitle() {
        return AppGlobalContainer.getLangSet("content");
    }

    /**
     * Only ORDER_BY_TIME is used in this fragment.
     */
    public enum CONTENT_CALL_TYPE {
        TORBEREX_PICK, ORDER_BY_TIME, CURATOR_PAGE
    }

    /**
     * Builds a clickable header that opens AddAccountFragmnet for the current query. Its text is
     * the quoted query followed by a localized label, for example "'abc' " plus the label.
     */
    private LinearLayout makeAddAccountHeaderView() {
        final int INNTER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout rootPan = new LinearLayout(getActivity());
        rootPan.setOrientation(LinearLayout.VERTICAL);
        // The root becomes a ListView header, so it takes AbsListView.LayoutParams.
        rootPan.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        rootPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviUtil.addFragment(getActivity(), AddAccountFragmnet.newInstance(queryString));
            }
        });

        LinearLayout addSnsAccountPan = UIUtil.makeLinearLayout(getActivity(), LinearLayout.HORIZONTAL);
        addSnsAccountPan.setBackgroundResource(R.drawable.custom_view_white_rect_bottom_shadow);
        addSnsAccountPan.setGravity(Gravity.CENTER_VERTICAL);
        addSnsAccountPan.setPadding(INNTER_PADDING, INNTER_PADDING, INNTER_PADDING, INNTER_PADDING);

        ImageView iconImg = new ImageView(getActivity());
        // The plus icon is a 24dp square, converted to pixels for the current display.
        iconImg.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDpToPix(getActivity(), 24), UIUtil.getDpToPix(getActivity(), 24)));
        iconImg.setBackgroundResource(R.drawable.ic_circle_plus_light);
        addSnsAccountPan.addView(iconImg);

        TextView addSnsAccountTxt = new TextView(getActivity());
        // getDimensionPixelSize already yields whole pixels, so the PX unit applies no further
        // scaling.
        addSnsAccountTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_medium));
        addSnsAccountTxt.setTextColor(getResources().getColor(R.color.black_level3));
        addSnsAccountTxt.setText("'" + queryString + "' " + AppGlobalContainer.getLangSet("add_req_account"));
        addSnsAccountPan.addView(addSnsAccountTxt);
        addSnsAccountTxt.setPadding(getResources().getDimensionPixelSize(R.dimen.standard_padding), 0, 0, 0);
        rootPan.addView(addSnsAccountPan);

        LinearLayout boarder = new LinearLayout(getActivity());
        // This builds a spacer half the standard padding tall below the panel. Resource 0 clears
        // its background, so it shows as a transparent gap.
        boarder.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.standard_half_padding))
        );
        boarder.setBackgroundResource(0);
        rootPan.addView(boarder);

        return rootPan;
    }
}
