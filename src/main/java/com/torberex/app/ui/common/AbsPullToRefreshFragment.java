/*
 * Base list screen that loads pages of items from a server into an adapter, with swipe-to-refresh
 * at the top and an auto-loading footer row at the bottom. Subclasses supply initAdapter,
 * requestListItemsToServer, addListItems and getScreenName. A request starts from the swipe
 * callback or from onScroll, and its JSON reply goes through getResponseListener, which stores the
 * paging cursors in beforeId and afterId and then calls setItemsToAdapter. The shudLoad flag gates
 * these paths: it is cleared before each request so that further scrolling cannot start a second
 * one, and it is set again when a non-empty page arrives or an adapter is attached.
 */
package com.torberex.app.ui.common;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.adapter.AbsAdapter;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LoadingFactory;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.UIUtil;
import com.torberex.app.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsPullToRefreshFragment extends SwipeRefreshListFragment implements iActionBar, AbsListView.OnScrollListener {

    /**
     * Static, so it is shared by every instance of every subclass; each subclass's onCreate
     * overwrites it, and the last one to run names the log tag for all of them.
     */
    public static String TAG;
    protected static final String ID = "id";

    public enum ACTION {
        REFRESH_ALL, LOAD_MORE
    }

    protected ListView listView;
    protected LinearLayout loading;
    /**
     * Paging cursors taken from the server reply; beforeId is sent back to fetch the next older
     * page, and null means the next reply replaces the whole list.
     */
    protected String beforeId, afterId;

    protected AbsAdapter adapter;

    /**
     * True only while a scroll may trigger the next request; cleared as each request is sent and
     * after an error.
     */
    protected boolean shudLoad;
    protected long id;

    /**
     * Pixel sizes read in onCreate, so they exist only once the fragment has been created.
     */
    protected int INNER_PADDING;
    protected int INNER_HALF_PADDING;

    /**
     * When false, no loading footer is shown and onScroll never asks for more pages; it is turned
     * off only through disableBottomLoading.
     */
    private boolean hasBottomLoading;
    private boolean isKeyboardHide;

    /* Empty list information message */
    private String emptyAlertMsg = AppGlobalContainer.getLangSet("no_entry");
    /**
     * Row shown as a list header when the adapter is empty; a custom view set before
     * onActivityCreated replaces the default text row.
     */
    protected View emptyAlertView;
    protected boolean hasEmptyAlert = true;

    /* On data change event */
    protected OnDataChangeListener onDataChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        INNER_PADDING = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        INNER_HALF_PADDING = getResources().getDimensionPixelOffset(R.dimen.standard_half_padding);
        setHasOptionsMenu(true);

        hasBottomLoading = true;
        isKeyboardHide = false;
        Util.setGoogleTrakerScreen(getScreenName());

        if (getArguments() != null) {
            // A missing argument leaves id at -1; the value is saved in onSaveInstanceState and
            // read back in onViewCreated after a recreation.
            id = getArguments().getLong(ID, -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(ID, id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            id = savedInstanceState.getLong(ID, -1);
        }

        /* Set list view */
        setListShownNoAnimation(true);
        // Resets paging state each time the view is rebuilt, because the old footer and cursor
        // belong to the destroyed list.
        loading = null;
        shudLoad = true;
        beforeId = null;
        listView = getListView();
        listView.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);

        /* init swipe to refresh */
        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshListView();
            }
        });
    }

    /**
     * Clearing beforeId makes the reply map to REFRESH_ALL, and clearing shudLoad blocks scroll
     * loads until that reply arrives; the empty-alert header is removed only when the list has any
     * header at all.
     */
    public void refreshListView() {
        beforeId = null;
        shudLoad = false;
        requestListItemsToServer(null);

        /* Remove information row */
        if (listView.getHeaderViewsCount() > 0 && emptyAlertView != null) {
            listView.removeHeaderView(emptyAlertView);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int PADDING = getActivity().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        // Built only when no view was given through setEmptyAlertView; emptyAlertMsg is read now,
        // so setEmptyAlertMessage must run before this, for example in a subclass onCreate.
        if (emptyAlertView == null) {
            TextView alertTxt = new TextView(getActivity());
            alertTxt.setText(emptyAlertMsg);
            alertTxt.setPadding(PADDING, PADDING, PADDING, PADDING);
            alertTxt.setGravity(Gravity.CENTER);
            alertTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_small));
            alertTxt.setTextColor(getActivity().getResources().getColor(R.color.black_level3));
            emptyAlertView = alertTxt;
            emptyAlertView.setVisibility(View.GONE);
        }

        // The subclass is expected to create adapter here and pass it to setListAdapter, which
        // adds the scroll listener and the loading footer.
        initAdapter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added to the shared menu by earlier fragments or activities.
        menu.clear();
    }

    protected abstract void initAdapter();

    @Override
    public void setListAdapter(ListAdapter adapter) {
        super.setListAdapter(adapter);
        // Re-arms loading and re-adds the footer, so that the first onScroll callback can request
        // the initial page.
        shudLoad = true;
        setOnScrollListener(this);
        showBottomLoading();
    }


    protected void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        listView.setOnScrollListener(onScrollListener);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // Closes the keyboard only when a finger starts the scroll and setKeyboardHide(true) was
        // called.
        if (i == SCROLL_STATE_TOUCH_SCROLL && isKeyboardHide) {
            UIUtil.closeKeyBoard(getActivity(), listView);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (shudLoad) {
            int initialViewCount = listView.getHeaderViewsCount();
            // Index just past the last visible row; total counts headers and the footer too.
            // Example: first 10, visible 5, total 15 gives 15, so the end is reached.
            int lastItem = firstVisibleItem + visibleItemCount;

            try {
                // First branch is the initial load: nothing in the adapter and only header rows on
                // screen. The second loads the next page at the bottom, or removes the footer when
                // adapter.getLastId() is negative.
                if (!isBottomLoadingDone() && firstVisibleItem == 0 && visibleItemCount <= initialViewCount && adapter.getCount() == 0) {
                    shudLoad = false;
                    requestListItemsToServer(null);
                } else if (!isBottomLoadingDone() && adapter != null && lastItem == totalItemCount && hasBottomLoading) {
                    shudLoad = false;
                    if (adapter.getLastId() < 0) {
                        hideBottomLoading();
                    } else {
                        requestListItemsToServer(beforeId);
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    /**
     * A null array leaves everything untouched, including the refreshing spinner. REFRESH_ALL or a
     * null action clears the adapter first. An empty page stops paging, and a non-empty one
     * re-arms it.
     */
    protected void setItemsToAdapter(ACTION action, JSONArray listJA) {
        if (listJA != null) {
            if (adapter != null) {
                if (action == null || action.equals(ACTION.REFRESH_ALL)) {
                    adapter.clearFeedItems();
                }
            }

            if (listJA.length() <= 0) {
                stopMoreLoading();
            } else {
                shudLoad = true;
                addListItems(action, listJA);
            }

            try {
                if (emptyAlertView != null) {
                    emptyAlertView.setVisibility(View.GONE);
                    // Removed first so the header is never added twice, then added back only when
                    // the adapter ends up empty and the empty alert is enabled.
                    listView.removeHeaderView(emptyAlertView);

                    if (adapter.getCount() <= 0 && hasEmptyAlert) {
                        emptyAlertView.setVisibility(View.VISIBLE);
                        listView.addHeaderView(emptyAlertView);
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }

            setRefreshing(false);
        }
    }

    /**
     * Same flow as the JSON form, except the items go straight to the adapter; itemList must not
     * be null, and adapter must exist when the list is non-empty.
     */
    protected void setItemsToAdapter(ACTION action, ArrayList itemList) {
        if (adapter != null) {
            if (action == null || action.equals(ACTION.REFRESH_ALL)) {
                adapter.clearFeedItems();
            }
        }

        if (itemList.size() <= 0) {
            stopMoreLoading();
        } else {
            shudLoad = true;
            adapter.addItemsByAction(action, itemList);
        }

        try {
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

        setRefreshing(false);
    }

    protected abstract void requestListItemsToServer(String beforeIds);

    protected abstract void addListItems(ACTION action, JSONArray list);

    /**
     * Used when a page comes back empty: blocks further scroll loads and drops the footer.
     */
    protected void stopMoreLoading() {
        shudLoad = false;
        hideBottomLoading();
    }

    protected void showTopRefreshing() {
        if (listView != null) {
            // Posted to the list's message queue so the spinner is set after the current pass, not
            // in the middle of it.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    setRefreshing(true);
                }
            });
        }
    }

    protected void stopTopRefreshing() {
        setRefreshing(false);
    }

    /**
     * True only when a footer object is held but the list no longer has any footer row; with no
     * footer object it returns false.
     */
    protected boolean isBottomLoadingDone() {
        if (loading != null) {
            if (listView.getFooterViewsCount() <= 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    protected void hideBottomLoading() {
        try {
            if (loading != null) {
                listView.removeFooterView(loading);
                loading = null;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    protected void showBottomLoading() {
        try {
            if (hasBottomLoading) {
                if (loading != null) {
                    // Removes any previous footer so at most one loading row is attached.
                    hideBottomLoading();
                }

                loading = LoadingFactory.makeLoadingPanOfList(getActivity());
                listView.addFooterView(loading);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    protected void setEnablePullToRefresh(boolean enable) {
        getSwipeRefreshLayout().setEnabled(enable);
    }

    protected void disableBottomLoading() {
        hasBottomLoading = false;
        hideBottomLoading();
    }

    protected FLNetwork.ResponseListener<JSONObject> getResponseListener(final ACTION action) {
        return new FLNetwork.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray listJA = null;
                ACTION listAction = action;
                JSONObject dataJO = response;
                try {
                    if (listAction == null) {
                        if (beforeId == null) {
                            listAction = ACTION.REFRESH_ALL;
                        } else {
                            listAction = ACTION.LOAD_MORE;
                        }
                    }

                    // A reply without a list returns here, so the adapter, cursors and spinner are
                    // left as they were.
                    if (dataJO.isNull("list")) {
                        return;
                    }

                    // If this throws, listJA stays null and setItemsToAdapter does nothing with
                    // it.
                    listJA = dataJO.getJSONArray("list");
                    if (!dataJO.isNull("before_id"))
                        beforeId = dataJO.optString("before_id");
                    if (!dataJO.isNull("after_id"))
                        afterId = dataJO.optString("after_id");

                    // Keys are read in order and later ones win: before_ids replaces before_id,
                    // and the page keys replace both cursor keys.
                    if (!dataJO.isNull("before_ids"))
                        beforeId = dataJO.optString("before_ids");
                    if (!dataJO.isNull("after_ids"))
                        afterId = dataJO.optString("after_ids");
                    if (!dataJO.isNull("before_page"))
                        afterId = dataJO.optString("before_page");
                    if (!dataJO.isNull("after_page"))
                        beforeId = dataJO.optString("after_page");

                } catch (JSONException e) {
                    LogUtil.e(TAG, e);
                }

                setItemsToAdapter(listAction, listJA);
            }
        };
    }

    protected FLNetwork.ResponseListener<JSONObject> getResponseListener() {
        return getResponseListener(null);
    }

    public LinearLayout makeHeaderView(int LinearLayoutVertical) {
        LinearLayout headerPan = new LinearLayout(getActivity());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the parameter is passed as the orientation.
        headerPan.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        headerPan.setOrientation(LinearLayoutVertical);
        return headerPan;
    }

    public void setEmptyAlertMessage(String msg) {
        emptyAlertMsg = msg;
    }

    public void setEmptyAlertView(View emptyAlert) {
        this.emptyAlertView = emptyAlert;
    }

    public View getEmptyAlertView() {
        return emptyAlertView;
    }

    public void disableEmptyAlertView() {
        hasEmptyAlert = false;
    }

    public void setBeforeId(String beforeId) {
        this.beforeId = beforeId;
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.onDataChangeListener = onDataChangeListener;
    }

    protected abstract String getScreenName();

    public void setKeyboardHide(boolean isHide) {
        isKeyboardHide = isHide;
    }

    protected void setListBackgroundColor(int color) {
        listView.setBackgroundColor(getResources().getColor(color));
    }

    protected FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {
        @Override
        public void onError(TorberexException exception) {
            // Stops automatic loading and both spinners; only a refresh or a new adapter re-arms
            // shudLoad.
            shudLoad = false;
            setRefreshing(false);
            stopTopRefreshing();
        }
    };

}
