/*
 * Builds a full-screen page that fetches commerce orders in pages of FETCH_ROW_COUNT through
 * DealsController and lists them through OrderAdapter. If the first fetch returns nothing, it
 * shows an empty-state panel instead. The constructor starts the first fetch at once, while
 * showPage pushes the view onto the NaviController and adds the ListView only 600 ms later. Paging
 * uses lastTweetId as a cursor, and NO_MORE_LOAD stops further fetches. firstLoad, isInLoading and
 * the cursor are shared by the fetch callbacks, the delayed list setup and the scroll listener
 * that asks for the next page.
 */
package com.torberex.app.ui.commerce;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.PaintDrawable;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.CommerceOrderItem;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.LoadingProgressView;

import java.util.ArrayList;
import java.util.List;

public class CommerceOrderMainView extends LinearLayout implements iActionBar {
    private NaviController navigationController;
    private OrderAdapter orderAdapter;
    private Context context;
    private List<CommerceOrderItem> itemList;
    private ListView orderListView;
    private Activity activity;
    private int padding;
    /**
     * Rows asked for per request; passed to getCommerceOrders together with the cursor.
     */
    private final int FETCH_ROW_COUNT = 20;
    /**
     * Cursor value meaning every page has been fetched; getOrders returns at once when lastTweetId
     * equals it.
     */
    private final int NO_MORE_LOAD = 0;
    /**
     * Paging cursor sent with each request: -1 before the first page, then the last received order
     * ID minus one.
     */
    private int lastTweetId = -1;
    private boolean firstLoad = true;    // difference btw attempt to get data and refresh
    /**
     * True while a request is outstanding so scroll events cannot start an overlapping fetch;
     * cleared in endData.
     */
    private boolean isInLoading = false;
    private LoadingProgressView progressView;
    private String pageName;
    private static String TAG = CommerceOrderMainView.class.getSimpleName();
    private Location location;

    /**
     * The context is cast to Activity, so it must be one. getOrders runs before the page is shown,
     * so the first page may arrive before or after setOrderListView adds the list.
     */
    public CommerceOrderMainView(NaviController navigationController, Context context, Location location) {
        super(context);
        itemList = new ArrayList<CommerceOrderItem>();
        this.context = context;
        this.navigationController = navigationController;
        this.location = location;
        this.activity = (Activity) context;
        this.pageName = AppGlobalContainer.getLangSet("my_orders");
        initViews();
        getOrders();
    }

    private void initViews() {
        padding = UIUtil.getDpToPix(context, 8.0);
        progressView = new LoadingProgressView(context);
        progressView.addLoadingView(this);
        setBackgroundResource(R.color.white);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        orderAdapter = new OrderAdapter(navigationController, context, R.layout.order_item_layout, itemList, location);
    }

    /**
     * The push comes first so the view is in place; by the time the delayed setOrderListView runs,
     * it can tell whether the first fetch already came back empty.
     */
    public void showPage(boolean anim) {
        navigationController.push(this, anim);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                setOrderListView();
            }
        }, 600);
    }

    private void getOrders() {

        // Guards against overlapping fetches and against fetching after the end, so repeated
        // scroll callbacks at the list end cause at most one request at a time.
        if (isInLoading || lastTweetId == NO_MORE_LOAD) {
            return;
        }

        isInLoading = true;
        final CommerceOrderMainView mainView = this;
        APIInfo.invokeLater(new APIInfo.EasyHandler(getContext()) {

            @Override
            public Object requestData() throws Exception {
                return DealsController.getCommerceOrders(FETCH_ROW_COUNT, lastTweetId);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void setData(Object item) {
                List<CommerceOrderItem> list = (List<CommerceOrderItem>) item;

                if (list != null && (list.size() > 0)) {
                    firstLoad = false;
                    // For example, a page whose last order has ID 41 makes the next request use 40
                    // as the cursor.
                    lastTweetId = list.get(list.size() - 1).getOrderID() - 1;
                    // A last ID of 1 or less gives a cursor of 0 or below, which is folded into
                    // NO_MORE_LOAD so no later request is made.
                    if (lastTweetId <= 0) { // that row must be id=1
                        lastTweetId = NO_MORE_LOAD;
                    }
                    // The adapter shares itemList and refreshes the list itself; it drops ORDERED
                    // items, so a page may add fewer rows than it received.
                    orderAdapter.addItem(list);
                } else {
                    // A null or empty first page swaps in the empty-state panel; an empty later
                    // page only ends paging.
                    if (firstLoad) {
                        setEmptyOrderList();
                    }
                    lastTweetId = NO_MORE_LOAD;

                }
            }

            @Override
            public void endData(Throwable t) {
                // Clears the loading flag and spinner whether or not the request failed. On
                // failure the cursor is unchanged, so a later scroll can retry the same page.
                isInLoading = false;
                progressView.removeLoadingView((LinearLayout) mainView);

                if (t != null) {
                    Log.d(TAG, "loadItems/error: " + t);
                }
            }

        });
    }

    /**
     * handle empty order list
     */
    private void setEmptyOrderList() {
        // Clearing firstLoad here makes a later setOrderListView see an empty adapter and skip
        // adding the list.
        firstLoad = false;
        removeView(orderListView);
        Resources res = getResources();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(padding, padding, padding, padding);
        LinearLayout emptyLL = new LinearLayout(context);
        emptyLL.setLayoutParams(params);
        emptyLL.setOrientation(LinearLayout.VERTICAL);
        emptyLL.setBackgroundResource(R.drawable.btn_account_round);
        emptyLL.setGravity(Gravity.CENTER);
        addView(emptyLL);
        // The panel holds an 84 dp square image, an 18 dp gap, then the centred bold no_orders
        // message.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 84),
                UIUtil.getDpToPix(context, 84));
        imgParams.bottomMargin = UIUtil.getDpToPix(context, 18);
        ImageView centerIV = new ImageView(context);
        centerIV.setLayoutParams(imgParams);
        centerIV.setImageResource(R.drawable.sto_present);
        TextView msgTitleTV = new TextView(context);
        ViewGroup.LayoutParams txtParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        msgTitleTV.setLayoutParams(txtParams);
        msgTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgTitleTV.setTextColor(res.getColor(R.color.black_level2));
        msgTitleTV.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("no_orders")));
        msgTitleTV.setGravity(Gravity.CENTER);
        emptyLL.addView(centerIV);
        emptyLL.addView(msgTitleTV);
    }

    private void setOrderListView() {
        // Skips adding the list only once the first fetch has finished and the adapter is empty.
        // While firstLoad is still true, an empty list is added and fills in when the first page
        // arrives.
        if (!firstLoad && orderAdapter.getCount() == 0) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        orderListView = new ListView(context);
        orderListView.setLayoutParams(params);
        orderListView.setDividerHeight(0);
        orderListView.setSelector(new PaintDrawable(getResources().getColor(R.color.tab_bg)));
        orderListView.setAdapter(orderAdapter);
        addView(orderListView);

        orderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0) {
                    // True when the last row is on screen. The firstLoad and cursor checks, plus
                    // getOrders' own guard, keep this from fetching before the first page lands or
                    // after the end.
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount) {

                        if (!firstLoad && lastTweetId != NO_MORE_LOAD) {
                            getOrders();
                        }
                    }
                }

            }
        });
    }

    @Override
    public String getPageName() {
        return this.pageName;
    }

}
