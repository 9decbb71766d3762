/*
 * Base fragment for a list that supports swipe-to-refresh and loading more. onViewCreated installs
 * the inherited layoutManager and adapter, and registers this fragment both as the adapter's
 * load-more listener and as the refresh listener. Each gesture then calls a(null) on
 * refreshSubject or loadMoreSubject, the same objects that getRefreshObservable and
 * getLoadMoreObservable return.
 */
package com.torberex.app.ui.base.recyclerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.adapter.base.EndlessRecyclerAdapter;
import com.torberex.app.presenter.base.BaseOverviewPresenter;
import com.torberex.app.view.BaseCallback;
import com.torberex.app.view.common.EndlessView;
import com.torberex.app.view.common.LoadMoreView;
import com.torberex.app.view.common.RefreshView;

import rx.e_2;

public abstract class SwipeEndlessRecyclerFragment<V extends BaseCallback, P extends BaseOverviewPresenter, A extends EndlessRecyclerAdapter>
        extends RecyclerViewFragment<V, P, A>
        implements RefreshView, LoadMoreView, EndlessView {

    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;
    @BindView(R.id.refresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll_layout_for_alert_view) ScrollView guestScrollLayout;

    private rx.h.b_2<Void> refreshSubject;
    private rx.h.b_2<Void> loadMoreSubject;

    @Override
    public void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );

        // Created in onCreate rather than with the view, so the getters return the same objects
        // even when the view is destroyed and created again.
        refreshSubject = rx.h.b_2.m();
        loadMoreSubject = rx.h.b_2.m();
    }

    @Override
    public View onCreateView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

        final View view = inflater.inflate(R.layout.fragment_swipe_endless_empty_rv, container, false);
        // Binds the @BindView fields and keeps the Unbinder in the inherited unbinder field.
        unbinder = ButterKnife.bind (this, view);

        return view;
    }

    @Override
    public void onViewCreated ( View view, Bundle savedInstanceState ) {
        super.onViewCreated ( view, savedInstanceState );

        recyclerView.setLayoutManager ( layoutManager );
        recyclerView.setAdapter ( adapter );

        // Links the adapter to recyclerView and registers this fragment with it for load-more
        // requests.
        adapter.attachRecyclerView ( recyclerView );
        adapter.setLoadMoreListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_scheme_1, R.color.swipe_scheme_2, R.color.swipe_scheme_3, R.color.swipe_scheme_4);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh () {
        refreshSubject.a((Void) null);
    }

    @Override
    public e_2<Void> getRefreshObservable () {
        return refreshSubject;
    }

    @Override
    public void stopRefreshing() {
        // swipeRefreshLayout is null once unbind has cleared the bindings, so a stop call that
        // arrives after that is ignored.
        if ( swipeRefreshLayout != null ) {
            swipeRefreshLayout.setRefreshing ( false );
        }
    }

    @Override
    public void loadMore () {
        loadMoreSubject.a((Void) null);
    }

    @Override
    public e_2<Void> getLoadMoreObservable () {
        return loadMoreSubject;
    }
}
