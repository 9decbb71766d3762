/*
 * Loads a paged JSON feed into an endless recycler adapter and keeps the cursor ids between
 * requests. Subclasses implement requestData to send a request that uses getResponseListener and
 * getErrorListener, and addListItems to turn the page array into feed items. onRefresh clears both
 * cursors and the adapter's items before it requests, so the response listener sees an empty
 * before id and replaces the list. onLoadMore requests with the stored cursors, and that response
 * is appended. Views looked up by id are cached until the view is destroyed.
 */
package com.torberex.app.legacy.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torberex.app.adapter.recyclerview.EndlessRecyclerViewAdapter;
import com.torberex.app.adapter.recyclerview.LoadMoreAdapter;
import com.torberex.app.exception.NetworkException;
import com.torberex.app.legacy.ui.base.recyclerview.SwipeEndlessRecyclerFragment;
import com.torberex.app.network.core.FLNetwork;
import com.torberex.app.network.model.BaseFeedItem;
import com.torberex.app.presenter.v2.BasePresenter;
import com.torberex.app.util.ToastUtil;
import com.torberex.app.view.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class VolleyEndlessRecyclerViewFragment
        extends SwipeEndlessRecyclerFragment<BaseView, BasePresenter<BaseView>, EndlessRecyclerViewAdapter<BaseFeedItem>> {
    /**
     * Cursor for the next page. When it is null or empty, the next response counts as a refresh,
     * and after a page is applied it marks the end of the feed.
     */
    private String beforeId;
    private String afterId;
    private final FLNetwork.ResponseListener<JSONObject> responseListener = new FLNetwork.ResponseListener<JSONObject>() {

        @Override
        public final void onResponse(JSONObject response) {
            if( null != response ) {
                // Without a before id the list is loaded from the start.
                ACTION action = TextUtils.isEmpty(getBeforeId()) ? ACTION.REFRESH : ACTION.LOAD_MORE;

                // A response without a "list" array changes neither the cursors nor the adapter,
                // and progress stays shown.
                JSONArray page = response.optJSONArray("list");
                if( null != page ) {
                    // These keys are applied in order, so a later one overwrites an earlier one:
                    // "before_ids" replaces "before_id", and "after_page" replaces both for the
                    // before id. A missing "before_id" clears the stored before id.
                    setBeforeId(response.optString("before_id", null));
                    // Unlike before_id, a missing after_id keeps the stored after id.
                    String afterId  = response.optString("after_id", null);
                    if( null != afterId )
                        setAfterId(afterId);
                    String beforeIds = response.optString("before_ids", null);
                    if( null != beforeIds )
                        setBeforeId(beforeIds);
                    String afterIds = response.optString("after_ids", null);
                    if( null != afterIds )
                        setAfterId(afterIds);
                    String beforePage = response.optString("before_page",null);
                    if( null != beforePage )
                        setAfterId(beforePage);
                    String afterPage = response.optString("after_page",null);
                    if(null != afterPage)
                        setBeforeId(afterPage);


                    // The action was chosen before the cursors were overwritten. So the first page
                    // after onRefresh still replaces the items, even though this response sets a
                    // new before id.
                    setItemsToAdapter(action, page);
                }
            }
        }
    };

    protected final void setBeforeId(String beforeId) {
        this.beforeId = beforeId;
    }

    protected final String getBeforeId() {
        return this.beforeId;
    }

    protected final void setAfterId(String afterId) {
        this.afterId = afterId;
    }

    protected final FLNetwork.ResponseListener<JSONObject> getResponseListener() {
        return responseListener;
    }

    protected final FLNetwork.ErrorListener getErrorListener() {
        return errorListener;
    }

    private FLNetwork.ErrorListener errorListener = new FLNetwork.ErrorListener() {

        @Override
        public final void onError(NetworkException error) {
            // An error shows no more pages in the adapter and reports the message.
            hideProgress();
            Object adapter = getAdapter();
            if( adapter instanceof LoadMoreAdapter ) {
                ((LoadMoreAdapter) adapter).setHasMore(false);
            }
            // The context may be null once the fragment is detached, and then the toast is
            // skipped.
            Context context = getContext();
            if( null != context ) {
                ToastUtil.show(context, error.getMessage());
            }
        }
    };

    @Override
    public void onRefresh() {
        // With both ids cleared, the next response is handled as REFRESH.
        beforeId = afterId = null;
        EndlessRecyclerViewAdapter<BaseFeedItem> adapter = (EndlessRecyclerViewAdapter<BaseFeedItem>) getAdapter();
        if( null != adapter ) {
            List<BaseFeedItem> items = adapter.getItems();
            if( null != items ) {
                // The items are cleared in place and the adapter is notified, so the list empties
                // at once instead of waiting for the response.
                items.clear();
                adapter.notifyDataSetChanged();
            }
        }
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private void setItemsToAdapter(ACTION action, JSONArray page) {
        Object current = getAdapter();
        // Items reach only a LoadMoreAdapter. With any other adapter the parsed response is
        // dropped.
        LoadMoreAdapter adapter = current instanceof LoadMoreAdapter ? (LoadMoreAdapter) current : null;
        if( null != adapter ) {
            hideProgress();
            adapter.setLoading(false);

            if( page != null ) {
                // This uses the before id just set from the response. Example: a page of 20 items
                // whose response has no before id ends the feed, and an empty page ends it even
                // when a before id is present.
                if( TextUtils.isEmpty(beforeId) || page.length() <= 0 )
                    adapter.setHasMore(false);

                ArrayList<BaseFeedItem> items = addListItems(page);
                // REFRESH replaces the adapter's items, and LOAD_MORE appends them.
                if( action == ACTION.REFRESH ) {
                    EndlessRecyclerViewAdapter<BaseFeedItem> feedAdapter = (EndlessRecyclerViewAdapter<BaseFeedItem>) getAdapter();
                    if( null != feedAdapter ) {
                        feedAdapter.setItems(items);
                    }
                } else {
                    EndlessRecyclerViewAdapter<BaseFeedItem> feedAdapter = (EndlessRecyclerViewAdapter<BaseFeedItem>) getAdapter();
                    if( null != feedAdapter ) {
                        feedAdapter.addItems(items);
                    }
                }
            }
        }
    }

    protected abstract ArrayList<BaseFeedItem> addListItems(JSONArray page);

    protected abstract void requestData();

    public enum ACTION {
        REFRESH,
        LOAD_MORE
    }

    /**
     * Raw map from resource id to view. It is cleared in onDestroyView so that views of a
     * destroyed hierarchy are not returned.
     */
    private HashMap views;

    // Looks up a view of this fragment by id and caches it.
    @Override
    public View findViewCached(int resId) {
        if (this.views == null) {
            this.views = new HashMap();
        }
        // A null result from findViewById is stored too. A cached null counts as a miss, so the
        // lookup is repeated the next time.
        View view = (View) this.views.get(resId);
        if (view == null) {
            view = getView();
            // Before the fragment has a view, nothing is looked up or cached.
            if (view == null) {
                return null;
            }
            view = view.findViewById(resId);
            this.views.put(resId, view);
        }
        return view;
    }

    @Override
    public void clearViews() {
        if (this.views != null) {
            this.views.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

}
