/*
 * A pull-to-refresh list that pages request and receive items from RequestController for the
 * current tab and filter. Reaching the last row loads older items, using the last item's id as a
 * cursor. An empty list loads the first page with cursor 0, and pulling down asks for items with
 * the first item's id as the cursor. The footer loading panel doubles as the "more to load" flag
 * that isLoadingDone reads, and isLoading limits bottom loads to one at a time. Subclasses supply
 * the adapter and the success listeners, parse responses through setItemsToAdapter, and must call
 * addMsgTxtToHeader before changeState or refreshTab, because both dereference topMsg.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.TrRequestListAdapter;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.AbsTrRequest;
import com.torberex.app.model.TrReceive;
import com.torberex.app.model.TrRequest;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must assign adapter, since the scroll listener, changeState and refreshTab all read
 * it.
 */
public abstract class AbsTabListView extends PullToRefreshListView {

    /*****************
     * PROPERTIES
     ********************************************************************/

    public final static String TAG = "AbsTabListView";
    /**
     * Set to true when a bottom load is sent, and reset here only on error or when sending throws,
     * so the success listener from getRequestListener has to clear it.
     */
    protected boolean isLoading;
    protected Context context;
    protected ListView _listView;
    protected TrRequestMainView parentView;
    protected TopTabView parentTab;
    /**
     * Sent with every getTrItems call together with curFilter, and replaced by changeState.
     */
    protected int curTab;
    protected int curFilter;
    /**
     * Footer panel whose presence on screen is read as "more items may exist"; hideLoading removes
     * it and showLoading puts it back.
     */
    protected LinearLayout loading;
    protected TrRequestListAdapter adapter;
    /**
     * Stays null until addMsgTxtToHeader creates it.
     */
    protected TextView topMsg;
    private iEventListener eventListener;
    private NaviController navigation;

    public enum ACTION {
        TOP_REFRESH, BOTTOM_REFRESH
    }

    /*****************
     * METHOD
     ******************************************************************/

    public AbsTabListView(Context context, NaviController navigation, TrRequestMainView parentView, int curTab, int curFilter) {
        // The loading footer is attached here, so a new list starts out expecting more items.
        super(context);
        this.context = context;
        this.navigation = navigation;
        this.parentView = parentView;
        this.parentTab = parentView.getTopTabView();
        this.curTab = curTab;
        this.curFilter = curFilter;
        this.isLoading = false;

        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        _listView = getRefreshableView();

        loading = CustomDialog.makeLoadingPanOfList(context);
        _listView.addFooterView(loading);
        _listView.setDividerHeight(0);
        _listView.setSelector(R.color.transparent);
        _listView.setScrollingCacheEnabled(false);
        _listView.setCacheColorHint(0);
        // The listeners are installed only after _listView has been configured.
        setOnScrollListener(getScrollListener());
        setOnRefreshListener(getRefreshListener());
    }

    /**
     * isInitial is true for the empty-list load and for top refreshes, and false for cursor-based
     * bottom loads.
     */
    protected abstract Response.Listener<String> getRequestListener(ACTION action, boolean isInitial);

    protected void setEventListener(iEventListener eventListener) {
        this.eventListener = eventListener;
    }

    private float startY = 0;
    private boolean isLock = false;
    private boolean isAnimation = false;
    protected void setTabVisible(final boolean visible) {
        // The slide distance is half of card_outer_margin plus 37dp; for example, a 16px margin at
        // density 2 gives 8 + 74 = 82px.
        int TOP_HEIGHT = (int) ((getResources().getDimension(R.dimen.card_outer_margin) / 2)
                + UIUtil.getDpToPix(context, 37));

        TranslateAnimation animation;
        // Showing starts the tab bar TOP_HEIGHT below its place and slides it to 0, while hiding
        // slides it down by the same amount.
        if (visible) animation = new TranslateAnimation(0f, 0f, TOP_HEIGHT, 0f);
        else animation = new TranslateAnimation(0f, 0f, 0f, TOP_HEIGHT);
        animation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The top area is made visible at the start, so the slide-in can be seen.
                if (visible) parentView.showTop();
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The top area is hidden only once the slide-out has finished; isAnimation is true
                // only while a slide runs.
                if (!visible) parentView.hideTop();
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animation.setDuration(200);
        parentTab.startAnimation(animation);
    }

    private AbsListView.OnScrollListener getScrollListener() {
         return new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Notifies eventListener only once scrolling stops and both UserProfileModel event
                // flags are set.
                if (scrollState == SCROLL_STATE_IDLE && eventListener != null && UserProfileModel.eventAlert && UserProfileModel.eventNew) {
                    eventListener.OnChange(false, true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // onScroll fires many times per gesture, so isLoading keeps this from sending a
                // second request while one is in flight.
                if (!isLoading) {
                    // Header and footer rows are counted so they are not taken for items; with one
                    // message header and the loading footer, extraViewCount is 2 and up to 3
                    // visible rows still count as empty.
                    int headerViewsCount = getRefreshableView().getHeaderViewsCount();
                    int extraViewCount = headerViewsCount + getRefreshableView().getFooterViewsCount();
                    try {
                        // An empty adapter, or one holding only the training-guide row, at the top
                        // of the list triggers the first load with cursor 0.
                        if ((!isLoadingDone()) && (firstVisibleItem == 0)
                                && (visibleItemCount <= (1 + extraViewCount))
                                && (adapter.getCount() <= (adapter.isTrainingGuide() ? 1 : 0))) {
                            // the first layout for this tab is an empty list
                            isLoading = true;
                            RequestController.getTrItems(context, curTab, curFilter,
                                    getRequestListener(ACTION.BOTTOM_REFRESH, true),
                                    getRequestErrorListener(ACTION.BOTTOM_REFRESH),
                                    ACTION.BOTTOM_REFRESH, 0, false);
                        } else if ((!isLoadingDone()) && (adapter != null)
                                && (adapter.getCount() >= 20)
                                && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                            // - bottom edge
                            isLoading = true;
                            // On the request tab the last item's reqId is the cursor; on other
                            // tabs the last item is cast to TrReceive and its recvId is used. This
                            // branch runs only once the adapter holds at least 20 items and the
                            // last row is visible.
                            long lastId = curTab == TrRequestType.TAB.REQUEST.getCode() ? adapter.getLastItem().getReqId()
                                    : ((TrReceive) adapter.getLastItem()).getRecvId();
                            RequestController.getTrItems(context, curTab, curFilter,
                                    getRequestListener(ACTION.BOTTOM_REFRESH, false),
                                    getRequestErrorListener(ACTION.BOTTOM_REFRESH),
                                    ACTION.BOTTOM_REFRESH, lastId, false);
                        }

                    } catch (Exception e) {
                        // Clearing the flag lets the next scroll event retry after a send failure.
                        isLoading = false;
                        Log.e(TAG, "Network Error");
                    }
                }
            }
        };
    }

    /**
     * Builds one model per element, keyed by its "type" field. Elements are parsed from their
     * "data" object, and any other type is skipped.
     */
    protected void setItemsToAdapter(ACTION action, JSONArray listArr) throws JSONException {

        ArrayList<AbsTrRequest> trItems = new ArrayList<AbsTrRequest>();
        AbsTrRequest request;
        JSONObject dataObj;

        // An empty array leaves the adapter untouched; an array whose elements are all skipped
        // still passes an empty list.
        if (listArr.length() > 0) {
            int li = listArr.length();
            for (int i = 0; i < li; i++) {
                dataObj = listArr.getJSONObject(i);
                if (dataObj.optString("type").equals("TR")) {
                    request = new TrReceive();
                } else if (dataObj.optString("type").equals("TQ")) {
                    request = new TrRequest();
                } else continue;
                // A missing "data" object throws JSONException, which aborts the whole batch
                // before the adapter receives anything.
                request.setModel(dataObj.getJSONObject("data"));
                trItems.add(request);
            }
            adapter.setTrItems(action, trItems);
        }
    }

    /**
     * For both actions this clears isLoading and logs the error; finishAction then stops the pull
     * indicator only for TOP_REFRESH.
     */
    protected Response.ErrorListener getRequestErrorListener(final ACTION action) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                TorberexException exception = new TorberexException(error);
                exception.printError(TAG);
                finishAction(action);
            }
        };
    }

    /**
     * Switches the tab and filter, restores the footer and empties the adapter without sending a
     * request. The empty adapter then matches the scroll listener's first-load condition.
     */
    protected void changeState(int curTab, int curFilter) {
        this.curTab = curTab;
        this.curFilter = curFilter;
        showLoading();
        adapter.clear();

        removeTopMsg();
    }

    /**
     * Becomes true once hideLoading has detached the footer, which stops further bottom loads.
     */
    protected boolean isLoadingDone() {
        return !loading.isShown();
    }

    protected void hideLoading() {
        getRefreshableView().removeFooterView(loading);
    }

    protected void showLoading() {
        // The loading footer is added only while the list has at most one footer view.
        if (getRefreshableView().getFooterViewsCount() <= 1)
            getRefreshableView().addFooterView(loading);

    }

    private PullToRefreshBase.OnRefreshListener<ListView> getRefreshListener() {
        return new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                refreshTab();
            }
        };
    }

    /**
     * The cursor is the first item's id, recvId for a TrReceive and reqId otherwise, or 0 when the
     * list is empty. This path does not check or set isLoading.
     */
    protected void refreshTab() {
        removeTopMsg();

        long id;
        AbsTrRequest firstItem = adapter.getFirstItem();
        if (firstItem == null) id = 0;
        else {
            if (firstItem instanceof TrReceive) id = ((TrReceive) firstItem).getRecvId();
            else id = firstItem.getReqId();
        }

        try {
            RequestController.getTrItems(context, curTab, curFilter,
                    getRequestListener(ACTION.TOP_REFRESH, true),
                    getRequestErrorListener(ACTION.TOP_REFRESH),
                    ACTION.TOP_REFRESH, id, false);
        } catch (Exception e) {
            Log.e(TAG, "exception = " + e.getMessage());
            // Without this the pull-to-refresh header would stay in its refreshing state after a
            // failed send.
            finishAction(ACTION.TOP_REFRESH);
        }
    }

    protected void finishAction(ACTION action) {
        // Only a top refresh has a pull indicator to end; bottom loads need no step here.
        if (action == ACTION.TOP_REFRESH) onRefreshComplete();
    }

    /**
     * Adds a full-width header whose text is inset by card_outer_margin on the sides and by 20dp
     * at the top. The text starts hidden and is shown by a subclass.
     */
    protected void addMsgTxtToHeader(String msg) {
        LinearLayout msgPan = new LinearLayout(getContext());
        msgPan.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        topMsg = new TextView(context);
        topMsg.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topMsg.setPadding((int) getResources().getDimension(R.dimen.card_outer_margin),
                UIUtil.getDpToPix(context, 20),
                (int) getResources().getDimension(R.dimen.card_outer_margin), 0);
        topMsg.setText(msg);
        topMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        topMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
        topMsg.setTextColor(getResources().getColor(R.color.black_level4));
        topMsg.setVisibility(GONE);
        msgPan.addView(topMsg);

        _listView.addHeaderView(msgPan);
    }

    private void removeTopMsg() {
        // Only the text is hidden; its header row stays in the list.
        topMsg.setVisibility(GONE);
    }

    public int getCurTab() {
        return curTab;
    }

    public int getCurFilter() {
        return curFilter;
    }
}
