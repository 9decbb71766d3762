/*
 * Builds a discovery screen with two parts: an auto-scrolling, snapping news carousel at the top
 * and a tabbed pager of child list fragments below. The carousel adapter is built lazily from
 * NewsHelper's news list, with each item wrapped in WrappedNews. The fragment keeps that adapter
 * across view rebuilds, so onDestroyView stops the scrolling and detaches the adapter from the old
 * list. A tap goes through NewsClickedReference back to newsClicked, which opens the item with
 * NewsHelper. The options menu adds a search entry that navigates to the search destination.
 */
package com.torberex.app.ui.discovery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentDiscoveryListBinding;
import com.torberex.app.databinding.FragmentDiscoveryMainBinding;
import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.network.model.News;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.common.AutoScrollableRecyclerView;
import com.torberex.app.ui.common.NewsHelper;
import com.torberex.app.ui.common.adapter.NewsListAdapter;
import com.torberex.app.ui.main.MainDestinations;
import com.torberex.app.widgets.decoration.SpaceItemDecoration;
import com.torberex.base.mvvm.MVVMFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscoveryMain extends MVVMFragment<FragmentDiscoveryMainBinding> {
    private HashMap viewCache;
    /**
     * Holds the carousel adapter. It is built on the first getNewsAdapter call, during the first
     * view binding, and is reused for every later view of this fragment.
     */
    private final Lazy newsAdapter;

    public DiscoveryMain() {
        Lazy adapterLazy;
        final class NewsAdapterInitializer extends Lambda implements Function0<NewsListAdapter<WrappedNews>> {
            NewsAdapterInitializer() {
                super(0);
            }

            public final NewsListAdapter<WrappedNews> invoke() {
                NewsListAdapter<WrappedNews> newsListAdapter = new NewsListAdapter<>(DiscoveryMain.this, new NewsClickedReference(DiscoveryMain.this));
                Iterable<News> newsList = NewsHelper.companion.getNewsList();
                // collectionSizeOrDefault takes the source size when it is a Collection and falls
                // back to 10 otherwise; a 4-item list, for example, gives capacity 4.
                ArrayList<WrappedNews> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newsList, 10));
                for (News news : newsList) {
                    arrayList.add(new WrappedNews(news));
                }
                // The adapter gets a list built at this moment, so items added to NewsHelper's
                // list afterwards are not copied in.
                newsListAdapter.setItems(arrayList);
                return newsListAdapter;
            }
        }
        adapterLazy = LazyKt.lazy(new NewsAdapterInitializer());
        this.newsAdapter = adapterLazy;
    }

    // Accessors used by the local lambda classes and the function reference.
    public static final NewsListAdapter<WrappedNews> accessNewsAdapter(DiscoveryMain main) {
        return main.getNewsAdapter();
    }

    public static final void accessNewsClicked(DiscoveryMain main, WrappedNews wrappedNews) {
        main.newsClicked(wrappedNews);
    }

    /**
     * Called through NewsClickedReference; requireContext throws if the fragment is no longer
     * attached.
     */
    private final void newsClicked(WrappedNews wrappedNews) {
        NewsHelper.companion.showNews(requireContext(), wrappedNews.getNews());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.discovery_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        final class ViewBinder extends Lambda implements Function1<FragmentDiscoveryMainBinding, Unit> {
            ViewBinder() {
                super(1);
            }

            public final void bind(FragmentDiscoveryMainBinding fragmentDiscoveryMainBinding) {
                Intrinsics.checkParameterIsNotNull(fragmentDiscoveryMainBinding, "$receiver");
                AutoScrollableRecyclerView autoScrollableRecyclerView = fragmentDiscoveryMainBinding.recyclerView;
                autoScrollableRecyclerView.setAdapter(DiscoveryMain.accessNewsAdapter(DiscoveryMain.this));
                Context requireContext = DiscoveryMain.this.requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                autoScrollableRecyclerView.addItemDecoration(new SpaceItemDecoration(requireContext));
                // PagerSnapHelper makes the carousel settle on a single item after each scroll or
                // fling.
                new PagerSnapHelper().attachToRecyclerView(autoScrollableRecyclerView);
                // Started on each new view and stopped in onDestroyView, so every start has a
                // matching stop.
                autoScrollableRecyclerView.startAutoScroll();
                ViewPager viewPager = fragmentDiscoveryMainBinding.pager;
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "pager");
                // A new pager adapter is made for each view, and its pages are held as children of
                // this fragment through getChildFragmentManager.
                viewPager.setAdapter(DiscoveryMain.this.new DiscoveryPagerAdapter());
                // Tab labels come from the adapter's getPageTitle.
                fragmentDiscoveryMainBinding.tabs.setupWithViewPager(fragmentDiscoveryMainBinding.pager);
            }

            @Override
            public Unit invoke(FragmentDiscoveryMainBinding fragmentDiscoveryMainBinding) {
                bind(fragmentDiscoveryMainBinding);
                return Unit.INSTANCE;
            }
        }
        return inflateBinding(inflater, container, R.layout.fragment_discovery_main, new ViewBinder());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        if (item.getItemId() != R.id.menu_search) {
            handled = super.onOptionsItemSelected(item);
        } else {
            // Mask 2 marks the second value parameter as not supplied, so it takes its declared
            // default and only the destination is passed.
            NavigationUtils.navigate$default(this, MainDestinations.destinations.search(), null, 2, null);
            handled = true;
        }
        return handled;
    }

    private final NewsListAdapter<WrappedNews> getNewsAdapter() {
        return (NewsListAdapter) this.newsAdapter.getValue();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        FragmentDiscoveryMainBinding binding = peekBinding();
        if (binding != null) {
            // peekBinding may be null when no view was bound. The lazily held adapter outlives
            // this view, so scrolling stops and the adapter is taken off the old list.
            binding.recyclerView.stopAutoScroll();
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    /**
     * Maps pager positions to child list fragments: 0 is DiscoverySns, 1 is DiscoveryContent and
     * any other position is DiscoveryVideo. Titles follow the same order and are looked up in
     * LangSet by key.
     */
    public final class DiscoveryPagerAdapter extends FragmentPagerAdapter {
        @Override
        public MVVMFragment<FragmentDiscoveryListBinding> getItem(int i) {
            return i != 0 ? (i == 1 ? new DiscoveryContent() : new DiscoveryVideo()) : new DiscoverySns();
        }

        @Override
        public int getCount() {
            return 2;
        }

        public DiscoveryPagerAdapter() {
            // Behavior flag 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only
            // the visible page is resumed; DiscoverySns refreshes in onResume, so it reloads
            // whenever its tab becomes current.
            super(DiscoveryMain.this.getChildFragmentManager(), 1);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return i != 0 ? (i == 1 ? LangSet.INSTANCE.get("discovery_conts") : LangSet.INSTANCE.get("discovery_video")) : LangSet.INSTANCE.get("discovery_sns");
        }
    }
}
