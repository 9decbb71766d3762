/*
 * Adds pull-to-refresh and endless scrolling to the recycler fragment. onCreateView inflates a
 * fixed layout and binds the refresh layout, alert scroll view and list. onViewCreated then
 * installs the layout manager and adapter, and routes the adapter's load-more callback and the
 * refresh gesture back to this fragment. Each of those callbacks calls c(a0.a) on one of two
 * lazily built h.b.e0.b instances, which loadMoreEvents and refreshEvents hand to callers.
 */
package com.torberex.app.legacy.ui.base.recyclerview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.adapter.o.EndlessScrollAdapter;
import com.torberex.app.adapter.o.OnLoadMoreListener;
import com.torberex.app.d0.BaseModel;
import com.torberex.app.d0.g.ListEventSource;
import com.torberex.app.z.e.BasePresenter;

import h.b.l_2;

import j.a0;
import j.h_2;
import j.j_2;

import java.util.HashMap;

public abstract class SwipeEndlessRecyclerFragment<V extends BaseModel, P extends BasePresenter<V>, A extends EndlessScrollAdapter<?>> extends RecyclerViewFragment<V, P, A> implements ListEventSource, OnLoadMoreListener {
    /**
     * Lazy holders from j_2.b; getValue() builds the instance through the factory singleton on
     * first use, and the private getters cast it.
     */
    private final h_2 loadMoreSubject;
    private final h_2 refreshSubject;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ScrollView alertScrollView;

    protected RecyclerView recyclerView;

    public SwipeEndlessRecyclerFragment() {
        loadMoreSubject = j_2.b(LoadMoreSignalFactory.INSTANCE);
        refreshSubject = j_2.b(RefreshSignalFactory.INSTANCE);
    }

    /**
     * Runs inside onCreateView before the view is returned, so recyclerView and swipeRefreshLayout
     * are already set when onViewCreated uses them; a missing id leaves a field null and fails
     * there.
     */
    private final void bindViews(View view) {
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(ViewIds.refresh);
        this.swipeRefreshLayout = swipeRefreshLayout;
        ScrollView scrollView = view.findViewById(ViewIds.scroll_layout_for_alert_view);
        alertScrollView = scrollView;
        RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMore() {
        getLoadMoreSubject().c(a0.a);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swipe_endless_empty_rv, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super creates the adapter, presenter and model first; getAdapter() returns null before
        // this call.
        super.onViewCreated(view, savedInstanceState);

        // Initialize a recyclerView with its endless rv adapter, listener and a layout manager
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(getAdapter());

        EndlessScrollAdapter<?> adapter = getAdapter();
        if (adapter != null) {
            // getView() is already set during onViewCreated, so this lookup finds the same list as
            // the recyclerView field; a missing id throws NullPointerException here.
            RecyclerView cachedView = (RecyclerView) findCachedView(ViewIds.recyclerView);
            if (cachedView == null) {
                throw new NullPointerException();
            }
            adapter.setRecyclerView(cachedView);
        }
        EndlessScrollAdapter<?> adapter2 = getAdapter();
        if (adapter2 != null) {
            // Registering this fragment routes the adapter's load-more requests to onLoadMore.
            adapter2.setOnLoadMoreListener(this);
        }
        // A swipe refresh layout is also initialized at this time too with its
        // color schemes and event listener
        swipeRefreshLayout.setColorSchemeResources(R.color.blue_50, R.color.blue_40, R.color.blue_30, R.color.blue_20);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public l_2<Object> loadMoreEvents() {
        return getLoadMoreSubject();
    }

    public l_2<Object> refreshEvents() {
        return getRefreshSubject();
    }

    @Override
    public void onRefresh() {
        getRefreshSubject().c(a0.a);
    }

    private final h.b.e0.b<Object> getRefreshSubject() {
        return (h.b.e0.b) refreshSubject.getValue();
    }

    private final h.b.e0.b<Object> getLoadMoreSubject() {
        return (h.b.e0.b) loadMoreSubject.getValue();
    }

    private HashMap viewCache6;

    @Override
    public void clearViewCache(){
        if(this.viewCache6 != null) {
            this.viewCache6.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no view. Otherwise it looks up the map by
     * the autoboxed id and calls findViewById only on a miss. A null result is stored but still
     * counts as a miss, so a missing id is searched on every call. After clearViewCache, the next
     * call queries the current view again.
     */
    public View findCachedView(int _id){
        if(this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View cacheView = (View)this.viewCache6.get(_id);
        if(cacheView == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }
            cacheView = rootView.findViewById(_id);
            this.viewCache6.put(_id, cacheView);
        }
        return cacheView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
