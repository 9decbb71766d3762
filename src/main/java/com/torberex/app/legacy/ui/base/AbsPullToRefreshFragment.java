/*
 * Shows a paged JSON list in a swipe-to-refresh ListView. Subclasses send requests from
 * requestPage and pass the listener from createResponseListener. That listener stores paging
 * tokens from the reply and hands the "list" array to handlePageResult, which clears the adapter
 * on a full refresh, calls renderPage and shows or hides the empty view. onScroll drives paging
 * through the canLoadMore flag: it clears the flag before each request, and a reply either sets it
 * again or ends paging by removing the loading footer. onViewCreated binds contentList and resets
 * paging, and only then can onActivityCreated build the empty view, call initViews, attach the
 * scroll listener and add the footer.
 */
package com.torberex.app.legacy.ui.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberex.app.R;
import com.torberex.app.adapter.BaseItemAdapter;
import com.torberex.app.api.listener.ApiErrorListener;
import com.torberex.app.api.listener.ResponseListener;
import com.torberex.app.error.ApiException;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.ColorUtil;
import com.torberex.app.util.ErrorLogger;
import com.torberex.app.util.KeyboardUtil;
import com.torberex.app.widgets.FooterFactory;

import j.i0.d.t;
import j.i0.d.z;

import java.util.HashMap;

import n.a.a.w;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsPullToRefreshFragment extends SwipeRefreshListFragment implements n.a.a.o, ClearableFragment, AbsListView.OnScrollListener {

    private static final String TAG = "AbsPullToRefreshFragment";

    // property reference handed to the Kodein delegate
    static final j.n0.k[] DELEGATED_PROPERTIES = new j.n0.k[]{
            z.g(new t(z.b(AbsPullToRefreshFragment.class), "kodein", "getKodein()Lorg/kodein/di/Kodein;"))};

    /**
     * Distance from the end at which onScroll asks for the next page, shared by every instance.
     * With 20 total rows, firstVisibleItem 10 and 9 visible, position 19 >= 20 - 1 triggers a
     * load.
     */
    private static int loadThreshold = 1;

    /**
     * Same key for the fragment argument and the saved-state entry, so both feed itemId.
     */
    private static String argIdKey = "id";

    private final j.h kodeinDelegate = org.kodein.di.android.x.a.a(this).a(this, DELEGATED_PROPERTIES[0]);

    /**
     * Set to -1 when the argument or saved entry lacks the key, and stays 0 when there are no
     * arguments at all.
     */
    private long itemId;

    private final j.h disposables = j.j.b(CompositeDisposableFactory.INSTANCE);

    /**
     * Assigned in onViewCreated; any method touching the list must run after that.
     */
    private ListView contentList;
    // header
    private boolean showEmptyView = true;

    // adapter
    private BaseItemAdapter<Object> adapter;

    // paging
    private String pageToken;

    /**
     * Cleared before each request so later scroll events don't send duplicates; set again by a
     * nonempty page or a reply whose "list" is null.
     */
    private boolean canLoadMore;

    // footer
    private boolean loadMoreEnabled;

    /**
     * Pixel size rounded by getDimensionPixelSize, while halfMargin is truncated by
     * getDimensionPixelOffset.
     */
    private int verticalMargin;

    private int halfMargin;

    /**
     * Null when no footer is held; removeFooter resets it.
     */
    private LinearLayout footerLayout;

    /**
     * Read only when createEmptyView runs, so setEmptyMessage must come before the view is built
     * to change its text.
     */
    private String emptyMessage = LangSet.INSTANCE.get("no_entry");

    /**
     * Shown as a list header, not through ListView's own empty-view mechanism.
     */
    private View emptyView;

    private boolean keyboardHideEnabled;

    protected final void setAdapter(BaseItemAdapter<Object> adapter) {
        this.adapter = adapter;
    }

    protected final void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * REFRESH_ALL clears the adapter before rendering; LOAD_MORE appends.
     */
    public enum LoadType {
        REFRESH_ALL,
        LOAD_MORE
    }

    /**
     * Stops paging and every refresh or footer indicator; no further scroll loads happen until a
     * later reply sets canLoadMore again.
     */
    private ApiErrorListener changeListener = new ApiErrorListener() {
        @Override
        public final void onError(ApiException e) {
            setCanLoadMore(false);

            AbsPullToRefreshFragment.this.setRefreshing(false);
            stopRefreshing();
            finishLoadMore();
        }
    };

    protected ApiErrorListener getChangeListener() {
        return changeListener;
    }

    /**
     * Receives only nonempty arrays, after the adapter was cleared for REFRESH_ALL.
     */
    protected abstract void renderPage(LoadType loadType, JSONArray contents);

    @Override
    public n.a.a.n getKodein() {
        return (n.a.a.n) kodeinDelegate.getValue();
    }

    @Override
    public n.a.a.r<?> getKodeinContext() {
        return n.a.a.o.a.a(this);
    }

    @Override
    public w getKodeinTrigger() {
        return n.a.a.o.a.b(this);
    }

    protected final h.b.v.a getDisposables() {
        return (h.b.v.a) disposables.getValue();
    }

    /**
     * Runs after the empty view exists and before the scroll listener and footer are attached.
     */
    protected abstract void initViews();

    /**
     * A null token means the first page; onScroll, reloadFirstPage and the empty-list case all
     * call this.
     */
    protected abstract void requestPage(final String pageToken);

    protected ResponseListener<JSONObject> createDefaultResponseListener() {
        return createResponseListener(null);
    }

    /**
     * With a null loadType, the type is resolved when the reply arrives rather than when the
     * request is made.
     */
    protected ResponseListener<JSONObject> createResponseListener(final LoadType loadType) {
        return new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(response == null)
                    return;

                // Example: a null loadType with pageToken null gives REFRESH_ALL; once "abc" was
                // stored it gives LOAD_MORE. The type is fixed here, before the tokens below
                // change.
                LoadType type = loadType == null ? (getPageToken() == null) ? LoadType.REFRESH_ALL : LoadType.LOAD_MORE : loadType;

                JSONArray list = null;
                try {
                    // isNull is also true when "list" is missing. The method then returns without
                    // touching the tokens or the adapter, after stopping the refresh indicator and
                    // re-arming paging.
                    if(response.isNull("list")) {
                        setCanLoadMore(true);
                        stopRefreshing();
                        return;
                    }

                    // getJSONArray throws if the value is not an array; the catch logs it, list
                    // stays null and handlePageResult returns at once.
                    list = response.getJSONArray("list");

                    // An explicit JSON null clears pageToken; an absent key leaves it unchanged.
                    if (response.has("before_id"))
                        setPageToken(response.isNull("before_id") ? null : response.optString("before_id"));
                    if (!response.isNull("after_id"))
                        setAfterToken(response.optString("after_id"));

                    // Applied after before_id, so it wins when both keys are present.
                    if (response.has("before_ids"))
                        setPageToken(response.isNull("before_ids") ? null : response.optString("before_ids"));
                    if (!response.isNull("after_ids"))
                        setAfterToken(response.optString("after_ids"));

                    if(!response.isNull("before_page"))
                        setAfterToken(response.optString("before_page"));
                    // Written last, so when present it replaces any token taken from before_id or
                    // before_ids.
                    if(!response.isNull("after_page"))
                        setPageToken(response.optString("after_page"));

                } catch (JSONException e) {
                    ErrorLogger.log(TAG, e);
                }

                handlePageResult(type, list);
            }
        };
    }

    /**
     * A null type is treated like REFRESH_ALL and clears the adapter.
     */
    protected void handlePageResult(LoadType type, JSONArray list) {
        if (list == null)
            return;

        if (adapter != null) {
            if (type == null || type == LoadType.REFRESH_ALL)
                adapter.clearItems();
        }

        // An empty page ends paging: canLoadMore goes false and the footer is removed.
        if (list.length() > 0) {
            canLoadMore = true;
            renderPage(type, list);
        } else {
            finishLoadMore();
        }

        try {
            // The header is always removed first, so at most one copy is attached, and it is
            // re-added only when the adapter is empty and showEmptyView is still true.
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                contentList.removeHeaderView(emptyView);
                if (adapter.getCount() <= 0 && showEmptyView) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentList.addHeaderView(emptyView);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG, e);
        }

        setRefreshing(false);
    }

    public final void setKeyboardHideEnabled(boolean keyboardHideEnabled) {
        this.keyboardHideEnabled = keyboardHideEnabled;
    }

    protected final void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public final void setEmptyMessage(String emptyAlertMsg) {
        this.emptyMessage = emptyAlertMsg;
    }

    public final ListView getContentList() {
        return contentList;
    }

    protected final BaseItemAdapter<Object> getAdapter() {
        return adapter;
    }

    protected final String getPageToken() {
        return pageToken;
    }

    protected final void setAfterToken(String afterToken) {}

    protected final boolean isShowEmptyView() {
        return showEmptyView;
    }

    protected final void setListBackgroundColor(int color) {
        contentList.setBackgroundColor(ColorUtil.getColor(getContext(), color));
    }

    protected final int getHalfMargin() {
        return halfMargin;
    }

    /**
     * An empty view supplied through setEmptyView beforehand is kept; only a missing one is built.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(emptyView == null) {
            emptyView = createEmptyView();
            emptyView.setVisibility(View.GONE);
        }

        initViews();

        canLoadMore = true;
        contentList.setOnScrollListener(this);

        // Does nothing once loadMoreEnabled is false.
        showLoadingFooter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        verticalMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        halfMargin = getResources().getDimensionPixelOffset(R.dimen.activity_half_margin);

        setHasOptionsMenu(true);

        loadMoreEnabled = true;
        keyboardHideEnabled = false;

        // Saved state, read later in onViewCreated, overrides this value.
        if (getArguments() != null)
            itemId = getArguments().getLong(argIdKey, -1);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added by the activity or super, so subclasses add their own after calling
        // super.
        menu.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDisposables().dispose();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(argIdKey, itemId);
    }

    protected final long getItemId() {
        return itemId;
    }

    /**
     * Two cases request data: an empty adapter with only header rows visible asks for the first
     * page, and reaching the threshold asks for the next page.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(!canLoadMore)
            return;

        // 리프레쉬 헤더
        int headerCount = contentList.getHeaderViewsCount();
        // 현재 유저가 리스트를 끝까지 봤는지 여부
        int position = firstVisibleItem + visibleItemCount;

        try {
            // 콘텐츠가 없는 경우에도 리프레쉬 가능처리
            if (!isFooterDetached() && firstVisibleItem == 0 && visibleItemCount <= headerCount
                    && adapter != null && adapter.getCount() == 0) {

                // Example: the empty-view header alone visible (firstVisibleItem 0,
                // visibleItemCount 1, headerCount 1) with 0 adapter items requests the first page.
                canLoadMore = false;
                requestPage(null);
                return;
            }

            // 끝까지 스크롤시 다음 페이지 요청
            if (!isFooterDetached()
                    && adapter != null
                    && position >= totalItemCount - loadThreshold
                    && loadMoreEnabled) {

                canLoadMore = false;
                // A negative next id from the adapter ends paging without a request; canLoadMore
                // stays false and the footer goes away.
                if(adapter.getNextId() < 0L) {
                    removeFooter();
                    return;
                }

                requestPage(pageToken);
            }
        } catch (Exception e) {
            ErrorLogger.log(TAG, e);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Hides the keyboard only when a finger-drag scroll starts and the feature is on.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (keyboardHideEnabled)
                KeyboardUtil.INSTANCE.hideKeyboard(getActivity(), contentList);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null)
            itemId = savedInstanceState.getLong(argIdKey, -1);

        setListShown(true);

        // A recreated view starts from the first page; the new footer is added in
        // onActivityCreated.
        footerLayout = null;
        canLoadMore = true;
        pageToken = null;

        contentList = getListView();
        contentList.setBackgroundColor(ColorUtil.getColor(getContext(), R.color.gray_05));
        contentList.setDividerHeight(0);
        // A zero cache colour hint avoids a solid fill behind rows while scrolling.
        contentList.setCacheColorHint(0);
        contentList.setScrollingCacheEnabled(false);
        contentList.setSelector(android.R.color.transparent);

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                reloadFirstPage();
            }
        });
    }

    /**
     * Clearing the token first makes a default listener resolve REFRESH_ALL. canLoadMore and the
     * footer are left as they are. The empty header removed here returns in handlePageResult if
     * the list is still empty.
     */
    public final void reloadFirstPage() {
        pageToken = null;
        requestPage(null);

        if (contentList.getHeaderViewsCount() > 0 && emptyView != null) {
            contentList.removeHeaderView(emptyView);
        }
    }

    protected final int getVerticalMargin() {
        return verticalMargin;
    }

    @Override
    public void clearCache() {
        if(_$_findViewCache != null) _$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        clearCache();
    }

    /**
     * Any footer already held is removed first, so only one is attached.
     */
    protected final void showLoadingFooter() {
        try {
            if(!loadMoreEnabled)
                return;

            if (footerLayout != null)
                removeFooter();
            footerLayout = FooterFactory.createLoadingFooter(getActivity());

            contentList.addFooterView(footerLayout);
        } catch (Exception e) {
            ErrorLogger.log(TAG, e);
        }
    }

    protected final void removeFooter() {
        try {
            if (footerLayout == null)
                return;

            contentList.removeFooterView(footerLayout);
            footerLayout = null;
        } catch (Exception e) {
            ErrorLogger.log(TAG, e);
        }
    }

    /**
     * True only when the fragment holds a footer that the list no longer has; onScroll then skips
     * both kinds of request. With footerLayout null it returns false.
     */
    protected final boolean isFooterDetached() {
        if (footerLayout != null && contentList.getFooterViewsCount() <= 0)
            return true;

        return false;
    }

    protected final void finishLoadMore() {
        canLoadMore = false;
        removeFooter();
    }

    protected final void stopRefreshing() {
        setRefreshing(false);
    }

    /**
     * Text size is set in raw pixels from the font_20 dimension.
     */
    protected final TextView createEmptyView() {
        int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        TextView textView = new TextView(getActivity());
        textView.setText(emptyMessage);
        textView.setPadding(margin, margin, margin, margin);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimensionPixelSize(R.dimen.font_20));
        textView.setTextColor(ColorUtil.getColor(getActivity(), R.color.gray_60));

        return textView;
    }

    /**
     * Only affects the next handlePageResult; a header already shown stays until then.
     */
    public final void hideEmptyView() {
        showEmptyView = false;
    }

    /**
     * Nothing in this class sets loadMoreEnabled back to true except onCreate.
     */
    protected final void disableLoadMore() {
        this.loadMoreEnabled = false;
        removeFooter();
    }

    public final void setEmptyView(View v) {
        emptyView = v;
    }

    public final View getEmptyView() {
        return emptyView;
    }

    /**
     * Uses ListView.LayoutParams so the layout can be added as a list header or footer.
     */
    public final LinearLayout createLinearLayout(int orientation) {
        LinearLayout ll = new LinearLayout(getActivity());
        ll.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT,
                ListView.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(orientation);
        return ll;
    }

    protected final void setRefreshEnabled(boolean enabled) {
        getSwipeRefresh().setEnabled(enabled);
    }

    protected final void setItemId(long id) {
        itemId = id;
    }

    private HashMap _$_findViewCache;
}
