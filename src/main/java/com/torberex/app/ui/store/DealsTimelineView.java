/*
 * Builds the store deals screen: a scrolling timeline of deals with a 48dp category bar laid over
 * its top, and a hidden panel that appears when the first load returns no items. Picking a
 * category in a dialog stores its id in categoryID and calls refresh(). That drops dealsList, so
 * the inner TimelineView builds a new list for that category and reloads from the start. The
 * category list is fetched from the server only on the first tap of the bar, and the names array
 * built from it lines up with the dialog's rows. Upward drags hide the bar and ask for more items;
 * downward drags and scroll-to-top bring it back, and categoryBtnShown tracks which state is on
 * screen.
 */
package com.torberex.app.ui.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iMainEvent;
import com.torberex.app.main.iTabObserver;
import com.torberex.app.model.CommerceCategory;
import com.torberex.app.ui.common.TimelineTemplateView;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealsTimelineView extends RelativeLayout implements iActionBar, iTabObserver, iMainEvent.OnScrollToTopListener {
    private final String TAG = DealsTimelineView.class.getSimpleName();
    private String pageName;

    private Context context;
    private Activity activity;
    private NaviController navigationController;

    private LinearLayout categoryBtnLL;
    private TextView categoryBtnTV;
    private LinearLayout emptyLL;

    private TimelineView timelineView;

    // Category filter
    private List<CommerceCategory> categoryList = new ArrayList<CommerceCategory>();
    /**
     * A value of -1 means no category filter; it is passed into each new DealsList, and choosing
     * the dialog's first row sets it back to -1.
     */
    private int categoryID = -1;
    /**
     * Holds one more entry than categoryList: index 0 is the localized "all" label and index i
     * names categoryList.get(i - 1).
     */
    private String[] categoryNames;
    /**
     * Mirrors whether categoryBtnLL is on screen, so the touch listener animates the bar only when
     * its state really changes.
     */
    private boolean categoryBtnShown = true;

    // Item list
    private DealsList dealsList;

    public DealsTimelineView(Context _context, NaviController _navigationController) {
        super(_context);

        // Without a navigation controller nothing is built, and every view field stays null.
        if (_navigationController != null) {
            context = _context;
            activity = (Activity) context;
            navigationController = _navigationController;

            pageName = AppGlobalContainer.getLangSet("deals");

            timelineView = new TimelineView(context, navigationController);
            categoryBtnLL = getTopBtnPan();
            emptyLL = getEmptyOrderPan();

            // Children added later draw on top in a RelativeLayout, so the category bar overlays
            // both the timeline and the empty panel.
            addView(timelineView);
            addView(emptyLL);
            addView(categoryBtnLL);
        }
    }

    /**
     * Clearing dealsList makes the next getNewsfeed call build a fresh DealsList with the current
     * categoryID. Any reply still pending for the old list is ignored because it no longer matches
     * dealsList.
     */
    public void refresh() {
        dealsList = null;
        timelineView.refresh();
    }

    public void update(int tabCode, int updateCode, int targetId) {
    }

    private LinearLayout getTopBtnPan() {
        android.widget.RelativeLayout.LayoutParams categoryBtnRP = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        categoryBtnRP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        LinearLayout topBtnLL = new LinearLayout(context);
        topBtnLL.setLayoutParams(categoryBtnRP);
        // The half-dp bottom padding lets the border-colour background show as a thin line under
        // the white button.
        topBtnLL.setPadding(0, 0, 0, UIUtil.getDpToPix(context, 0.5d));
        topBtnLL.setBackgroundResource(R.color.border);
        topBtnLL.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout buyBtnRL = new RelativeLayout(context);
        buyBtnRL.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.getDpToPix(context, 48)));
        buyBtnRL.setBackgroundResource(R.drawable.btn_custom_white);

        android.widget.RelativeLayout.LayoutParams buyBtnTRP = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        buyBtnTRP.addRule(RelativeLayout.CENTER_IN_PARENT);
        categoryBtnTV = new TextView(context);
        categoryBtnTV.setLayoutParams(buyBtnTRP);
        categoryBtnTV.setGravity(Gravity.CENTER);
        categoryBtnTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        categoryBtnTV.setTextColor(getResources().getColor(R.color.torberex));
        categoryBtnTV.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("category")));

        android.widget.RelativeLayout.LayoutParams buyBtnIRP = new android.widget.RelativeLayout.LayoutParams(UIUtil.getDpToPix(context, 44), UIUtil.getDpToPix(context, 44));
        buyBtnIRP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buyBtnIRP.addRule(RelativeLayout.CENTER_VERTICAL);
        ImageView arrowIV = new ImageView(context);
        arrowIV.setLayoutParams(buyBtnIRP);
        arrowIV.setImageResource(R.drawable.arrow_blue_down);

        buyBtnRL.addView(categoryBtnTV);
        buyBtnRL.addView(arrowIV);
        buyBtnRL.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showCategory();
            }
        });

        topBtnLL.addView(buyBtnRL);

        return topBtnLL;
    }

    private void showCategory() {
        // The first tap has no categories yet, so it starts the fetch and lets the response open
        // the dialog; later taps reuse the cached list without another request.
        if (categoryList.size() <= 0) {
            setCategoryList(true);
        } else {
            AlertDialog.Builder dialog = initCategoryDialog();
            dialog.show();
        }
    }

    private AlertDialog.Builder initCategoryDialog() {
        AlertDialog.Builder categoryBuilder = new AlertDialog.Builder(activity);
        categoryBuilder.setTitle(AppGlobalContainer.getLangSet("category"));
        categoryBuilder.setItems(categoryNames, new DialogInterface.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(DialogInterface dialog, int which) {
                // Row 0 is the "all" entry, so it clears the filter; other rows are shifted by
                // one, e.g. row 2 maps to categoryList.get(1).
                if (which == 0) {
                    categoryID = -1;
                } else {
                    categoryID = categoryList.get(which - 1).getCategory_id();
                }
                categoryBtnTV.setText(categoryNames[which]);
                // refresh() reloads the timeline using the categoryID just stored.
                refresh();
            }
        });

        return categoryBuilder;
    }

    /**
     * The dialog flag decides whether the dialog opens once parsing ends; a JSONException is only
     * printed, so no dialog appears for that reply.
     */
    private void setCategoryList(final boolean dialog) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonCommerceCategory = jsonArray.getJSONObject(i);
                        CommerceCategory commerceCategory = new CommerceCategory();
                        commerceCategory.setModel(jsonCommerceCategory);
                        categoryList.add(commerceCategory);
                    }
                    // Sized one larger than the parsed list to leave room for the "all" row at
                    // index 0, e.g. 5 categories give 6 names.
                    categoryNames = new String[categoryList.size() + 1];
                    categoryNames[0] = AppGlobalContainer.getLangSet("all");
                    for (int i = 1; i < categoryNames.length; i++) {
                        String categoryItemName = categoryList.get(i - 1).getCategory_name();
                        // For language id 11, a fixed set of English category names is swapped for
                        // local text; names outside that set keep the server value.
                        if (UserProfileModel.getMyLangId() == 11) {
                            /* Category name */
                            if (categoryItemName.equals("Donation")) categoryItemName = "捐赠";
                            else if (categoryItemName.equals("Accessory")) categoryItemName = "配饰";
                            else if (categoryItemName.equals("Event")) categoryItemName = "活动";
                            else if (categoryItemName.equals("Coupon")) categoryItemName = "赠券";
                            else if (categoryItemName.equals("Paypal")) categoryItemName = "贝宝";
                        }
                        categoryNames[i] = categoryItemName;
                    }
                    if (dialog) {
                        AlertDialog.Builder categoryDialog = initCategoryDialog();
                        categoryDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        // A failed request is only logged, so categoryList stays empty and the next tap on the bar
        // tries the fetch again.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                TorberexException exception = new TorberexException(error);
                Log.e(TAG, "error getCategoryList : " + exception.getCode() + " , " + exception.getMessage());
            }
        };

        // Exceptions thrown while starting the request are printed and otherwise ignored.
        try {
            DealsController.getCommerceCategoryList(activity, listener, errorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LinearLayout getEmptyOrderPan() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(0, UIUtil.getDpToPix(context, 8), 0, UIUtil.getDpToPix(context, 8));
        LinearLayout emptyLL = new LinearLayout(context);
        emptyLL.setLayoutParams(params);
        emptyLL.setOrientation(LinearLayout.VERTICAL);
        emptyLL.setBackgroundResource(R.drawable.btn_account_round);
        emptyLL.setGravity(Gravity.CENTER);
        // Starts hidden; only a first page with no items makes it visible, and refresh() hides it
        // again.
        emptyLL.setVisibility(View.GONE);

        android.widget.LinearLayout.LayoutParams imgParams = new android.widget.LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 84), UIUtil.getDpToPix(context, 84));
        imgParams.bottomMargin = UIUtil.getDpToPix(context, 18);

        ImageView centerIV = new ImageView(context);
        centerIV.setLayoutParams(imgParams);
        centerIV.setImageResource(R.drawable.sto_present);

        TextView msgTitleTV = new TextView(context);
        msgTitleTV.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        msgTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgTitleTV.setTextColor(getResources().getColor(R.color.black_level3));
        msgTitleTV.setText(UIUtil.makeBold(AppGlobalContainer.getLangSet("m_no_product_title")));
        msgTitleTV.setGravity(Gravity.CENTER);

        TextView msgDescTV = new TextView(context);
        msgDescTV.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        msgDescTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        msgDescTV.setTextColor(getResources().getColor(R.color.black_level3));
        msgDescTV.setText(AppGlobalContainer.getLangSet("m_no_product_desc"));
        msgDescTV.setPadding(0, UIUtil.getDpToPix(context, 4), 0, 0);
        msgDescTV.setGravity(Gravity.CENTER);

        emptyLL.addView(centerIV);
        emptyLL.addView(msgTitleTV);
        emptyLL.addView(msgDescTV);

        return  emptyLL;
    }

    // Timeline View
    private class TimelineView extends TimelineTemplateView {
        public TimelineView(Context _context, NaviController _navigationController) {
            super(_context, _navigationController);
            // The tab code is assigned before drawView() builds the views and before the first
            // load starts.
            tabMenu = CodeBook.MAIN_TAB.STORE;
            drawView();

            // Starts the first page with the outer view's categoryID, which is still -1 (no
            // filter) at this point.
            getNewsfeed(false);

            setPadding(0, 0, 0, 0);
            setBackgroundResource(R.color.white);

            // The 48dp top padding equals the category bar's height, so the first item is not
            // hidden under the bar.
            scrollpanel.setPadding(0, UIUtil.getDpToPix(context, 48), 0, 0);

            setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // During a pull the bar is hidden, the padding shrinks to 8dp and the bar
                    // slides up by its own 48dp height; GetDataTask's onPostExecute restores the
                    // bar and the padding.
                    categoryBtnLL.setVisibility(View.GONE);
                    scrollpanel.setPadding(0, UIUtil.getDpToPix(context, 8), 0, 0);
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -UIUtil.getDpToPix(context, 48));
                    animation.setDuration(200);
                    categoryBtnLL.startAnimation(animation);

                    new GetDataTask().execute();
                }
            });

            scrollview.setOnTouchListener(scrollTouchListener);
        }

        /**
         * Does not fetch anything itself. Unless this is the first load or a request is running,
         * it sets newFeed on the UI thread, then waits 2 seconds off the UI thread before the
         * refresh indicator is dismissed.
         */
        private class GetDataTask extends AsyncTask<Void, Void, String[]> {
            @Override
            protected void onPreExecute() {
                if (isFirstLoad == false && loading == false) {
                    newFeed = true;
                }
            }

            @Override
            protected String[] doInBackground(Void... params) {
                if (isFirstLoad == false) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(String[] result) {
                onRefreshComplete();
                categoryBtnLL.setVisibility(View.VISIBLE);
                scrollpanel.setPadding(0, UIUtil.getDpToPix(context, 48), 0, 0);

                super.onPostExecute(result);
            }
        }

        /**
         * Only one request runs at a time because of the loading flag, except that refresh()
         * starts a new query whose list replaces any older one. Once stopLoading is set,
         * paging ends until refresh() clears it.
         */
        @Override
        protected void getNewsfeed(Object object) {
            if (loading == false && stopLoading == false) {
                loading = true;

                if (dealsList == null) {
                    dealsList = new DealsList(-1, -1, categoryID, UserProfileModel.getMyLangId());
                }
                // Captured so the callbacks can tell whether refresh() replaced dealsList while
                // this request was running.
                final DealsList requestList = dealsList;
                DealsController.invokeLater(new APIInfo.EasyHandler(context) {
                    @Override
                    public Object requestData() throws Exception {
                        requestList.getNext(newFeed);
                        return null;
                    }

                    @Override
                    public void setData(Object items) {
                        // A reply for a list that refresh() has since dropped is discarded without
                        // touching the loading flag, which refresh() has already reset.
                        if (requestList != dealsList) return;
                        // nextIndexOffset is the count of items added by the last getNext. For a
                        // new feed, the first that many items are shown; otherwise the slice
                        // starting at newIndex is shown, e.g. newIndex 20 and offset 10 give items
                        // 20 to 29.
                        if (dealsList.nextIndexOffset > 0) {
                            if (newFeed) {
                                setFeedView(newFeed, dealsList.itemsList.subList(0, dealsList.nextIndexOffset));
                            } else {
                                setFeedView(newFeed, dealsList.itemsList.subList(dealsList.newIndex, dealsList.newIndex + dealsList.nextIndexOffset));
                            }
                        } else {
                            // An empty page while paging forward marks the end of the list; an
                            // empty new-feed result does not stop paging.
                            if (newFeed == false) {
                                stopLoading = true;
                            }
                        }

                        // The empty panel is shown only when the very first page of a load holds
                        // no items at all.
                        if (isFirstLoad == true) {
                            isFirstLoad = false;
                            if (dealsList.itemsList.size() <= 0) {
                                emptyLL.setVisibility(View.VISIBLE);
                            }
                        }

                        // Clearing loading and removing the spinner lets the next scroll to the
                        // bottom request another page.
                        loading = false;
                        progressView.removeLoadingView(scrollpanel);
                    }

                    @Override
                    public void endData(Throwable e) {
                        // Errors are only logged; loading is cleared so a later scroll can try the
                        // same list again.
                        if (requestList != dealsList) return;
                        if (e != null) {
                            Log.e(TAG, "DealsTimelineView, getNewsfeed / exception: " + e.getMessage());
                        }

                        loading = false;
                        progressView.removeLoadingView(scrollpanel);
                    }
                });
            }
        }

        /**
         * Compares the last two Y positions of a drag to tell its direction and hides or shows the
         * category bar to match. It always returns false, so the scroll view still scrolls.
         */
        OnTouchListener scrollTouchListener = new OnTouchListener() {
            private float startYPosition = 0;
            private float endYPosition = 0;

            private boolean dragFlag = false;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        startYPosition = endYPosition;
                        endYPosition = event.getY();

                        // A drop of more than 30 pixels since the previous move counts as an
                        // upward drag, e.g. Y going from 500 to 460; smaller movements change
                        // nothing.
                        if ((startYPosition > (endYPosition + 30))) { // 스크롤 UP
                            // The bar is hidden only once the content is scrolled past 120dp and
                            // the empty panel is not showing.
                            if (scrollview.getScrollY() > UIUtil.getDpToPix(context, 120)) {
                                if (emptyLL.getVisibility() == View.VISIBLE) return false;
                                if (categoryBtnShown == true && dragFlag == false) {
                                    dragFlag = true;

                                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -UIUtil.getDpToPix(context, 48));
                                    animation.setDuration(250); // 0.25초간
                                    // 애니메이션 적용
                                    categoryBtnLL.startAnimation(animation);
                                    categoryBtnLL.setVisibility(View.GONE);
                                    categoryBtnShown = false;
                                    dragFlag = false;
                                }
                            }

                            // Every upward drag checks for the bottom, whether or not the bar
                            // moved.
                            getMoreFeed();
                        } else if (startYPosition + 30 < endYPosition) {
                            // startYPosition is 0 on the first move after ACTION_UP, so that move
                            // only records a position and cannot show the bar.
                            if (startYPosition != 0 && categoryBtnShown == false && dragFlag == false) {
                                dragFlag = true;
                                TranslateAnimation animation = new TranslateAnimation(0, 0, -UIUtil.getDpToPix(context, 48), 0);
                                animation.setDuration(250); // 0.25초간
                                // 애니메이션 적용
                                categoryBtnLL.startAnimation(animation);
                                categoryBtnLL.setVisibility(View.VISIBLE);
                                categoryBtnShown = true;
                                dragFlag = false;
                            }
                        }
                        break;
                    }
                    // Resetting both positions stops the next drag from being compared with where
                    // the previous one ended.
                    case MotionEvent.ACTION_UP: {
                        dragFlag = false;
                        startYPosition = 0;
                        endYPosition = 0;
                        break;
                    }
                }
                return false;
            }
        };

        private void getMoreFeed() {
            int scrollY = scrollview.getScrollY();
            // Content height minus this view's height is the largest scroll offset; it is passed
            // with the current offset to checkScrollToBottom.
            int height = scrollpanel.getMeasuredHeight() - getHeight();

            checkScrollToBottom(scrollY, height);
        }

        /**
         * Clears the shown items and resets every paging flag before asking for the first page
         * again, so the next result is handled as a first load.
         */
        public void refresh() {
            scrollpanel.removeAllViews();
            isFirstLoad = true;
            stopLoading = false;
            newFeed = false;
            loading = false;

            emptyLL.setVisibility(View.GONE);

            // The spinner added here is removed by setData or endData when the reply arrives.
            progressView.addLoadingView(scrollpanel);

            getNewsfeed(true);
        }
    }

    /**
     * Also forces the bar visible and updates categoryBtnShown to match, because an upward drag
     * may have hidden the bar.
     */
    public void timelineScrollToTop() {
        timelineView.scrolViewToTop();
        categoryBtnLL.setVisibility(View.VISIBLE);
        categoryBtnShown = true;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void scrollToTop() {
        timelineScrollToTop();
    }
}
