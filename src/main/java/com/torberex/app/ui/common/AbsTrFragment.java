/*
 * Feed list that pages mixed request and receive items for one tab and filter, using the base
 * pull-to-refresh flow. Tab, filter and the recommend flag come from the fragment arguments, and
 * they are sent with every request through TrController. Each reply's entries are turned into feed
 * models by their type code and passed to a FeedListAdapter. It also offers helpers that build
 * header containers and guide rows for subclasses.
 */
package com.torberex.app.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.adapter.FeedListAdapter;
import com.torberex.app.api.TrController;
import com.torberex.app.model.BaseFeedItem;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.model.RecommendFeed;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.ui.request.TrRequestType;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbsTrFragment extends AbsPullToRefreshFragment {

    public static final String ARG_POSITION = "position";
    public static final String FILTER_KEY = "filter_code";
    public static final String TAB_KEY = "tab_code";
    public static final String RF_KEY = "recommend_feed";
    protected static final int ICON_SIZE_DP = 25;

    protected int tabCode;
    protected int filterCode;
    protected boolean isRecommendFeed;

    /**
     * Empty and without a super call, so the base class does not clear the menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public static AbsTrFragment newInstance(int position, int tabCode, int filterCode) {
        AbsTrFragment fragment = new AbsTrFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(TAB_KEY, tabCode);
        args.putInt(FILTER_KEY, filterCode);
        // Instances made here always ask for the recommend feed; onCreate defaults the flag to
        // false when the argument is absent.
        args.putBoolean(RF_KEY, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = AbsTrFragment.class.getSimpleName();
        tabCode = getArguments().getInt(TAB_KEY);
        filterCode = getArguments().getInt(FILTER_KEY);
        // The warning text is set before onActivityCreated builds the empty-alert row, so that row
        // shows it.
        isRecommendFeed = getArguments().getBoolean(RF_KEY, false);

        /* Get guide message */
        setEmptyAlertMessage(TrRequestType.warningMsgByType(tabCode, filterCode));
    }

    @Override
    public void initAdapter() {
        adapter = new FeedListAdapter(getActivity(), TAG);
        setListAdapter(adapter);
    }

    @Override
    protected void requestListItemsToServer(String beforeIds) {
        if (beforeIds == null) {
            // A null cursor means the first page: a request tab gives "TQ0DQ0", any other tab
            // gives "TR0DR0".
            String reqTab = tabCode == TrRequestType.TAB.REQUEST.getCode() ? "Q0" : "R0";
            beforeIds = "T" + reqTab + "D" + reqTab;
        }
        // An empty cursor ends paging without a request.
        if (beforeIds.equals("")) {
            stopMoreLoading();
            return;
        }

        // No action is passed, so the base listener picks REFRESH_ALL or LOAD_MORE from beforeId.
        TrController.getTrItems(getActivity(), tabCode, filterCode, getResponseListener(), errorListener, beforeIds, false, isRecommendFeed);
    }

    @Override
    public void addListItems(ACTION action, JSONArray listJA) {
        BaseFeedItem trItem;
        JSONObject dataObj;
        ArrayList<BaseFeedItem> itemList = new ArrayList<BaseFeedItem>();

        if (listJA.length() > 0) {
            for (int i = 0, li = listJA.length(); i < li; i++) {
                try {
                    dataObj = listJA.getJSONObject(i);

                    if (dataObj.optString("type").equals("TR")) {
                        // TR, TQ, DQ and DR entries are built from the nested "data" object, while
                        // RF entries take the whole entry; other types are skipped, and a
                        // JSONException drops only that entry.
                        trItem = new TrReceive();
                        trItem.setModel(dataObj.getJSONObject("data"));

                    } else if (dataObj.optString("type").equals("TQ")) {
                        trItem = new TrRequest();
                        trItem.setModel(dataObj.getJSONObject("data"));

                    } else if (dataObj.optString("type").equals("DQ")) {
                        trItem = new DirectRequest("DQ");
                        trItem.setModel(dataObj.getJSONObject("data"));

                    } else if (dataObj.optString("type").equals("DR")) {
                        trItem = new DirectRequest("DR");
                        trItem.setModel(dataObj.getJSONObject("data"));

                    } else if (dataObj.optString("type").equals("RF")) {
                        trItem = new RecommendFeed();
                        trItem.setModel(dataObj);

                    } else {
                        continue;
                    }

                    itemList.add(trItem);
                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }
            }

            // Sends the batch once; it may be empty if no entry was usable.
            adapter.addItemsByAction(action, itemList);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected String getScreenName() {
        return null;
    }


    // ********************** Methods for header **********************
    protected LinearLayout makeHeaderContainer() {
        // Uses the application context; the width fills the list row and the height wraps its
        // content.
        LinearLayout headerView = new LinearLayout(getActivity().getApplicationContext());
        headerView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        headerView.setOrientation(LinearLayout.VERTICAL);

        return headerView;
    }

    protected InfoView makeGuideView(Context context, int imgRes, String contentText, View.OnClickListener onClickListener, boolean isLink) {
        // Local value read from the given context; it hides the inherited field of the same name.
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.bottomMargin = INNER_PADDING;
        InfoView infoView = new InfoView(context);
        infoView.setBackgroundResource(R.drawable.custom_btn_white_rect_shadow);
        infoView.setLayoutParams(params);
        // The icon edge is 25 dp, converted to pixels for this context.
        infoView.addImageView(UIUtil.getDpToPix(context, ICON_SIZE_DP), imgRes);
        infoView.setContentText(contentText, isLink);
        infoView.setOnClickListener(onClickListener);

        return infoView;
    }
}
