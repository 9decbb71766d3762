/*
 * Shows the notification screen: a pull-to-refresh scroll view holding a vertical column of
 * NotificationItemView rows, plus a read-all button and an empty-state text. Each load fetches the
 * list from the server and adds a row for every item newer than maxID, the highest id seen so far.
 * A pull refresh inserts the new rows at the top, while other loads append them. notiCount tracks
 * unread rows and drives the read-all button. A RECEIVED tab update clears all state and reloads.
 */
package com.torberex.app.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.NotificationController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.main.NaviController;
import com.torberex.app.main.iTabObserver;
import com.torberex.app.manager.NotificationManager;
import com.torberex.app.model.Notification;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMainView extends FrameLayout implements iActionBar, iTabObserver {
	private static final String TAG = NotificationMainView.class.getSimpleName();
    /**
     * This unique object tags the loading panel so that hideLoading can find it again with
     * findViewWithTag.
     */
    private static final Object LOADING_TAG = new Object();

    private LinearLayout listPan;
    private PullToRefreshScrollView scrollView;
    private Button readAllBtn;
    private TextView noItemTxt;

    /**
     * Count of unread rows shown; it is raised by loads and lowered by row clicks, and
     * readAllNotification resets it.
     */
    private int notiCount = 0;
    /**
     * Highest notification id loaded so far; later loads stop at the first item whose id is at or
     * below it.
     */
    private long maxID;
    private boolean isFirstLoad = true;

    private Activity activity;
    private NaviController topNavigation;

    private String pageName;

    /**
     * notificationItemViews is always appended in load order, whatever display position a row
     * gets; readAllNotification walks it.
     */
    private List<Notification> notiItems = new ArrayList<Notification>();
    private List<NotificationItemView> notificationItemViews = new ArrayList<NotificationItemView>();

    /**
     * Opening the screen also clears the app's pending system notifications.
     */
    public NotificationMainView(Activity activity, NaviController navi) {
        super(activity);

        this.activity = activity;
        this.topNavigation = navi;

        pageName = AppGlobalContainer.getLangSet("notifications");

        initView();
        NotificationManager.cancelAllNotification(activity);
    }

    /**
     * topNavigation must be assigned before setPushView, which passes it on to open the pushed
     * item's content.
     */
    public NotificationMainView(Activity activity, NaviController navi, int pushID) {
        super(activity);

        this.activity = activity;
        this.topNavigation = navi;

        pageName = AppGlobalContainer.getLangSet("notifications");

        setPushView(activity, pushID);
        initView();
        NotificationManager.cancelAllNotification(activity);
    }

    private void initView() {
        // Clears the "new" flag and then updates the menu icon through whichever activity base
        // class hosts this view.
        UserProfileModel.isNew = false;

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setAccountMenuIcon(UserProfileModel.isNew);
        } else if (activity instanceof AbsActionBarFragmentActivity) {
            ((AbsActionBarFragmentActivity) activity).setNotiMenuIcon(UserProfileModel.isNew);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        FrameLayout flPan = (FrameLayout) ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.notification_layout, null);

        addView(flPan);

        final int height = UIUtil.getScreenHeight(getContext());

        scrollView = (PullToRefreshScrollView) flPan.findViewById(R.id.noti_list);
        readAllBtn = (Button) flPan.findViewById(R.id.noti_btn_read_all);
        noItemTxt = (TextView) flPan.findViewById(R.id.noti_txt_notext);

        readAllBtn.setText(AppGlobalContainer.getLangSet("noti_check_all"));
        // The empty-state text fills the screen height minus 90dp, converted to pixels.
        noItemTxt.getLayoutParams().height = height - UIUtil.getDpToPix(getContext(), 90.0);
        noItemTxt.setText(AppGlobalContainer.getLangSet("push_nothing"));

        listPan = new LinearLayout(getContext());
        listPan.setLayoutParams(params);
        listPan.setOrientation(LinearLayout.VERTICAL);

        // listPan is the scroll view's single content child; every row and loading panel goes into
        // it.
        scrollView.addView(listPan);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> listView) {
                // A pull refresh asks for new-feed mode, so new rows are inserted at the top.
                loadNotificationItems(true);
            }
        });

        readAllBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                readAllNotification(getContext());
            }
        });

        // The initial load appends rows in server order.
        loadNotificationItems(false);
    }

    private void showLoading() {
        View loadingPan = CustomDialog.makeLoadingPanOfList(getContext());
        loadingPan.setTag(LOADING_TAG);

        // The panel goes at the end of listPan, which during a pull refresh is below the existing
        // rows.
        listPan.addView(loadingPan);
    }

    /**
     * Removes one loading panel, if any is still shown. Both callbacks call it before any row
     * is added.
     */
    private void hideLoading() {
        // findViewWithTag compares tags with equals, which for a plain Object is identity.
        View loadingPan = listPan.findViewWithTag(LOADING_TAG);

        if (loadingPan != null)
            listPan.removeView(loadingPan);
    }

    public void setPushView(Activity activity, int pushID) {
        NotificationManager.goNotificationContent(activity, topNavigation, pushID);
    }

    @Override
    public void update(int tab_code, int code, int newMessage) {
        // Only the RECEIVED update code triggers a reload; other codes and the tab and message
        // arguments are ignored.
        if(code == CodeBook.UPDATE_CODE.RECEIVED.getCode())
            refresh();
    }

    /**
     * Resetting maxID to 0 makes every fetched item count as new, and removeAllViews also removes
     * any loading panel.
     */
    private void refresh() {
        isFirstLoad = true;
        maxID = 0;

        notiCount = 0;
        notiItems.clear();
        notificationItemViews.clear();
        listPan.removeAllViews();

        loadNotificationItems(false);
    }

    private void loadNotificationItems(final boolean newfeed) {
        Response.Listener<String> listener = new Response.Listener<String>() {

            @Override
            public void onResponse(String res) {
                // The pull indicator is stopped before parsing, so it stops even when the reply is
                // malformed.
                scrollView.onRefreshComplete();

                try {
                    hideLoading();

                    isFirstLoad = false;

                    JSONArray notiArray = new JSONArray(res);

                    final int size = notiArray.length();

                    // An empty reply shows the empty-state text and returns without changing
                    // maxID, notiCount or existing rows.
                    if (size == 0) {
                        noItemTxt.setVisibility(VISIBLE);
                        return;
                    } else
                        noItemTxt.setVisibility(GONE);

                    long tempMaxID = 0;
                    int addedNotiCount = 0;

                    for (int i = 0; i < size; i++) {
                        JSONObject model = notiArray.getJSONObject(i);
                        Notification notiItem = new Notification();
                        notiItem.setModel(model);

                        // The loop treats the reply as ordered by descending id. For example, with
                        // maxID 40 and ids 42, 41, 40, 39, rows are added for 42 and 41, the loop
                        // breaks at 40, and maxID becomes 42.
                        if (i == 0) tempMaxID = notiItem.getNotiId();

                        if (notiItem.getNotiId() <= maxID) break;
                        if (!notiItem.isNotiAcked()) addedNotiCount++;

                        NotificationItemView notificationView = getNotificationItemView(notiItem);

                        // In new-feed mode, row i goes to position i, so new rows keep server
                        // order above the older rows.
                        if (newfeed)
                            addNotiToList(i, notificationView);
                        else
                            addNotiToList(-1, notificationView);

                        notiItems.add(notiItem);
                    }

                    // maxID only ever increases here; only refresh lowers it.
                    if (maxID < tempMaxID)
                        maxID = tempMaxID;

                    // Only newly added unread rows raise the count; this code never hides the
                    // button.
                    if (addedNotiCount > 0) {
                        notiCount += addedNotiCount;
                        readAllBtn.setVisibility(VISIBLE);
                    }

                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        };

        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // On failure the indicators are stopped and the existing rows are left unchanged.
                scrollView.onRefreshComplete();
                hideLoading();

                isFirstLoad = false;

                TorberexException err = new TorberexException(e);
                err.printError(TAG);
            }
        }; // end error listener

        showLoading();

        // getContext must be an Activity because of the cast.
        NotificationController.getNotificationItems((Activity) getContext(), listener, error_listener);
    }

    private void addNotiToList(int index, NotificationItemView notificationView) {
        // A negative index appends the row; otherwise it is inserted at that position in listPan.
        if (index >= 0) {
            listPan.addView(notificationView, index);
        } else
            listPan.addView(notificationView);

        notificationItemViews.add(notificationView);
    }

    /**
     * On click, an unread row lowers notiCount, is marked read, and then the manager opens its
     * content.
     */
    private NotificationItemView getNotificationItemView(final Notification notiItem) {
        final NotificationItemView notificationView = new NotificationItemView(getContext(), topNavigation, notiItem);

        notificationView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!notiItem.isNotiAcked())
                    setNotiCount(false);

                notificationView.readNotification();

                NotificationManager.processNotification((Activity) getContext(), topNavigation, notiItem);

                Log.e(TAG, "notiItem:" + String.valueOf(notiItem));

            }
        });

        return notificationView;

    }

    private void readAllNotification(Context cxt) {
        // The button is hidden first; each row's readNotification then skips rows that are already
        // acknowledged, and the count is reset to zero.
        readAllBtn.setVisibility(GONE);

        NotificationManager.readAllNotification(cxt);

        for (NotificationItemView notificationItemView : notificationItemViews)
            notificationItemView.readNotification();

        notiCount = 0;
    }

    /**
     * Adjusts the unread count and shows the button only while it is positive; for example, a
     * count of 1 lowered once reaches 0 and hides the button.
     */
    private void setNotiCount(boolean isPlus) {
        if (isPlus)
            notiCount++;
        else
            notiCount--;

        if (notiCount > 0)
            readAllBtn.setVisibility(VISIBLE);
        else
            readAllBtn.setVisibility(GONE);

    }

    @Override
    public String getPageName() {
        return pageName;
    }

    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {

            // A new-feed load is only started once the first load has finished.
            if (!isFirstLoad)
                loadNotificationItems(true);

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // The pull indicator is stopped when the task completes.
            scrollView.onRefreshComplete();

            super.onPostExecute(result);
        }
    }

}
