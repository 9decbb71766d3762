/*
 * Shows a paged list of content items that loads itself from the server. The scroll listener spots
 * an empty list or a scroll to the last row and calls reqGetContents, whose Volley listeners parse
 * the "list" array into Content objects and append them to the adapter. The shared isLoading flag
 * holds back new requests while one is in flight: it is set before each request and cleared in
 * both the success and error listeners. With a curator id the view asks for that curator's items
 * and stretches itself to the height of all its rows; without one it shows a HotContentHeader
 * above a time-ordered feed.
 */
package com.torberex.app.ui.content;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.adapter.ContentListAdapter;
import com.torberex.app.api.controller.ContentController;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.Content;
import com.torberex.app.ui.common.AbsPullToRefreshListView;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 게시물 목록 화면
 */
public class ContentListView extends AbsPullToRefreshListView implements iActionBar {
    private final static String TAG = ContentListView.class.getSimpleName();
    /**
     * MORE_LOADING also serves the first page, sent with an id of -1; only PULL_TO_REFRESH makes
     * the listeners call onRefreshComplete.
     */
    public enum ACTION { PULL_TO_REFRESH, MORE_LOADING };
    /**
     * This view sends ORDER_BY_TIME or CURATOR_PAGE; HotContentHeader sends TORBEREX_PICK.
     */
    public enum CONTENT_CALL_TYPE { TORBEREX_PICK, ORDER_BY_TIME, CURATOR_PAGE };
    private ContentListAdapter adapter;

    /**
     * -1 means no curator, giving the time-ordered feed; any other value switches requests to
     * CURATOR_PAGE and resizes the view after each response.
     */
    private long curatorId = -1;

    /**
     * Constructor
     */
    public ContentListView(Context context) {
        // Only this constructor adds the HotContentHeader, so a curator list has no header row.
        super(context);

        // Header
        _listView.addHeaderView(new HotContentHeader(context));

        initViews(context);
    }

    /**
     * Constructor
     */
    public ContentListView(Context context, long curatorId) {
        super(context);

        // Must be set before initViews, which reads curatorId to decide on the scroll bar.
        this.curatorId = curatorId;

        initViews(context);
    }

    /**
     * Init Views
     */
    public void initViews(Context context) {

        setBackgroundColor(getResources().getColor(R.color.tab_bg));

        if (curatorId != -1) {
            // Curator lists hide the scroll bar; resizeView stretches their height to fit all
            // rows.
            _listView.setVerticalScrollBarEnabled(false);
        }

        adapter = new ContentListAdapter(context, false); // Content List
        setAdapter(adapter);
    }

    @Override
    protected AbsListView.OnScrollListener getScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { /* 무시 */ }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemNum, int pageNum) {
                // While a request is in flight, scrolling starts nothing; either listener of
                // reqGetContents clears the flag.
                if (isLoading) return;

                int headerViewsCount = getRefreshableView().getHeaderViewsCount();
                int footerViewsCount = getRefreshableView().getFooterViewsCount();
                // Rows present with no data: headers, footers and one more. E.g., one header and
                // no footer gives 2, so the list counts as empty while at most 2 rows show.
                final int initialViewCount = headerViewsCount + footerViewsCount + 1;
                // Equals the total row count passed by the list only when the last row is visible.
                final int pageLastPosition = firstVisibleItem + visibleItemNum;

                try {
                    // 빈 화면이면 새로 요청
                    if (! isLoadingDone() && firstVisibleItem == 0 && visibleItemNum <= initialViewCount && adapter.getCount() <= 0) {
                        isLoading = true;
                        reqGetContents();

                    } else if (! isLoadingDone() && adapter != null && adapter.getItemCount() >= 20
                            && pageLastPosition == pageNum) { // 맨 하단에 있으면 추가 로딩
                        // More-loading starts only once at least 20 items are loaded and the last
                        // row is visible.
                        isLoading = true;

                        // 최근 글 아이디
                        final long MAX_ID = adapter.getLastItem().getId();
                        // The id of the last loaded item goes with MORE_LOADING as the point to
                        // continue from.
                        reqGetContents(ACTION.MORE_LOADING, MAX_ID);
                    }

                } catch(Exception err) {
                    // Any exception while choosing or starting a request only shows a generic
                    // error toast.
                    Util.showErrorToast(getContext());
                }
            }
        };
    }

    /**
     * 최신순 게시물 목록 요청
     */
    private void reqGetContents() {
        // The first page is MORE_LOADING with -1 as the content id.
        reqGetContents(ACTION.MORE_LOADING, -1);
    }

    /**
     * 최신순 게시물 목록 요청
     */
    private void reqGetContents(final ACTION action, final long contentId) {
        // Server Response Action
        Response.Listener<String> mListener = new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // Cleared before parsing so the next scroll can request again even if the response
                // is malformed.
                isLoading = false;

                ArrayList<Content> contentItems = new ArrayList<Content>();
                try {
                    JSONObject resultJson = new JSONObject(response);
                    JSONArray contentJsonArr = resultJson.getJSONArray("list");
                    // A more-loading page shorter than 20 items calls hideLoading; e.g., 12 items
                    // returned calls it, 20 do not.
                    if(action == ACTION.MORE_LOADING && contentJsonArr.length() < 20) {
                        hideLoading();
                    }

                    final int li = contentJsonArr.length();
                    for (int i = 0; i < li; i++) {
                        Content contentItem = new Content();
                        // Each item is built for the user's current language id.
                        contentItem.setModel(contentJsonArr.getJSONObject(i), UserProfileModel.getMyLangId());
                        contentItems.add(contentItem);
                    }

                    // Items are appended only when the whole array parses; a JSONException drops
                    // the entire page.
                    adapter.addAll(contentItems);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Refresh ends whether or not parsing succeeded.
                if(action == ACTION.PULL_TO_REFRESH) {
                    onRefreshComplete();
                }

                if(curatorId != -1) {
                    // Curator lists grow to fit their rows after each response.
                    resizeView();
                }
            }
        };

        // Error Listener
        Response.ErrorListener eListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // The error path also releases the flag and ends a refresh, so later scrolls and
                // refreshes can run again.
                isLoading = false;

                if(action == ACTION.PULL_TO_REFRESH) {
                    onRefreshComplete();
                }

                TorberexException err = new TorberexException(e);
                err.printError(TAG);
            }
        };

        // The curator request passes curatorId as well as the content id.
        if(curatorId != -1) {
            ContentController.getContentItems(getContext(), mListener, eListener, UserProfileModel.getMyLangId(),
                    CONTENT_CALL_TYPE.CURATOR_PAGE, action, curatorId, contentId);
        } else {
            // - 요청 이벤트 발생
            ContentController.getContentItems(getContext(), mListener, eListener, UserProfileModel.getMyLangId(),
                    CONTENT_CALL_TYPE.ORDER_BY_TIME, action, contentId);
        }
    }

    /**
     * 아래로 당겨서 리로드
     */
    protected void pullToRefresh() {
        // Sends the first loaded item's id; with no items yet, the first page is requested instead.
        if (adapter.getItemCount() <= 0) {
            onRefreshComplete();
            // The refresh indicator is ended at once; a first-page load starts only if no request
            // is already running.
            if (!isLoading) {
                isLoading = true;
                reqGetContents();
            }
            return;
        }
        reqGetContents(ACTION.PULL_TO_REFRESH, adapter.getFirstItem().getId());
    }

    /**
     * 목록 맨 위로
     */
    public void scrollToTop() {
        _listView.smoothScrollToPosition(0);
    }



    @Override
    public String getPageName() {
        return "Contents";
    }

    /**
     *  리스트 뷰 크기 조절
     *
     */
    private void resizeView(){
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    // Uses the list's own adapter, so header and footer rows are counted too. Each
                    // row is built afresh with getView and measured with 0, 0, which is an
                    // UNSPECIFIED measure spec.
                    ListAdapter listAdapter = _listView.getAdapter();
                    if (listAdapter != null) {
                        int totalHeight = 0;
                        for (int i = 0; i < listAdapter.getCount(); i++) {
                            View listItem = listAdapter.getView(i, null, _listView);
                            listItem.measure(0, 0);
                            totalHeight += listItem.getMeasuredHeight();

                            Log.e(TAG, i + ": " +  listItem.getMeasuredHeight());
                        }

                        // Height is the sum of rows plus one divider between each pair: rows of
                        // 100, 120 and 80 with a divider of 2 give 300 + 2 × 2 = 304.
                        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                totalHeight + (_listView.getDividerHeight() * (listAdapter.getCount() - 1)));
                        // The new height goes on this whole view as FrameLayout params, not on the
                        // inner list.
                        setLayoutParams(params);
                        requestLayout();
                    }
                }
            });
    }

}
