/*
 * Shows a paged list of video items. On each view creation it gets DiscoveryVideoViewModel from a
 * factory keyed by VideoFactoryTypeToken, scoped to the fragment. It observes the view model's
 * paged feeds with the view's lifecycle and submits each PagedList to a DiscoveryVideoAdapter that
 * is created once, on first use. The same view model is set on the list binding, and the adapter
 * is detached from the list when the view goes away.
 */
package com.torberex.app.ui.discovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentDiscoveryListBinding;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.network.model.VideoData;
import com.torberex.app.ui.discovery.adapter.DiscoveryVideoAdapter;
import com.torberex.app.ui.discovery.viewmodel.DiscoveryVideoViewModel;
import com.torberex.app.ui.discovery.viewmodel.DiscoveryViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import n.a.a.j0;
import n.a.a.p_2;

public final class DiscoveryVideo extends MVVMFragment<FragmentDiscoveryListBinding> {
    /**
     * Created on the first getAdapter call, during the first view binding, with this fragment
     * passed in. It is kept for the fragment's life and reattached to each new RecyclerView.
     */
    private final Lazy adapter;
    private HashMap viewCache;

    public DiscoveryVideo() {
        Lazy adapterLazy;
        final class AdapterInitializer extends Lambda implements Function0<DiscoveryVideoAdapter> {
            AdapterInitializer() {
                super(0);
            }

            public final DiscoveryVideoAdapter invoke() {
                return new DiscoveryVideoAdapter(DiscoveryVideo.this);
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterInitializer());
        this.adapter = adapterLazy;
    }

    // Accessors used by the local lambda classes.
    public static final DiscoveryVideoAdapter accessAdapter(DiscoveryVideo video) {
        return video.getAdapter();
    }

    public static final void accessObserveViewModel(DiscoveryVideo video, DiscoveryVideoViewModel viewModel) {
        video.observeViewModel(viewModel);
    }

    private final DiscoveryVideoAdapter getAdapter() {
        return (DiscoveryVideoAdapter) this.adapter.getValue();
    }

    private final void observeViewModel(DiscoveryVideoViewModel discoveryVideoViewModel) {
        LiveData feeds = discoveryVideoViewModel.getData().getFeeds();
        final class FeedsUpdater extends Lambda implements Function1<PagedList<VideoData>, Unit> {
            FeedsUpdater() {
                super(1);
            }

            public final void update(PagedList<VideoData> items) {
                Intrinsics.checkParameterIsNotNull(items, "items");
                // Each emitted PagedList replaces the list the adapter shows; a null list is
                // rejected before it reaches submitList.
                DiscoveryVideo.accessAdapter(DiscoveryVideo.this).submitList(items);
            }

            @Override
            public Unit invoke(PagedList<VideoData> items) {
                update(items);
                return Unit.INSTANCE;
            }
        }
        FeedsUpdater feedsUpdater = new FeedsUpdater();
        // Bound to the view lifecycle owner, so LiveData drops this observer when the view is
        // destroyed. The next onCreateView registers a fresh observer instead of stacking
        // duplicates.
        feeds.observe(getViewLifecycleOwner(), new LambdaObserver(feedsUpdater));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        final class ViewBinder extends Lambda implements Function1<FragmentDiscoveryListBinding, Unit> {
            ViewBinder() {
                super(1);
            }

            public final void bind(FragmentDiscoveryListBinding fragmentDiscoveryListBinding) {
                Intrinsics.checkParameterIsNotNull(fragmentDiscoveryListBinding, "$receiver");
                DiscoveryVideo discoveryVideo = DiscoveryVideo.this;
                // The ViewModelProvider factory comes from a lookup keyed by VideoFactoryTypeToken
                // and is cast to ViewModelProvider.Factory.
                ViewModelProvider.Factory factory = (ViewModelProvider.Factory) p_2.e(discoveryVideo).d().b(j0.b(new VideoFactoryTypeToken()), null);
                // The provider uses this fragment's store, so a rebuilt view gets the same
                // DiscoveryVideoViewModel and whatever data it holds.
                ViewModel viewModel = new ViewModelProvider(discoveryVideo, factory).get(DiscoveryVideoViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ce()).get(VM::class.java)");
                DiscoveryVideoViewModel discoveryVideoViewModel = (DiscoveryVideoViewModel) viewModel;
                // Observing starts before the adapter is set on the list. LiveData delivers values
                // only once the view lifecycle is started, and by then the adapter is already
                // attached.
                DiscoveryVideo.accessObserveViewModel(DiscoveryVideo.this, discoveryVideoViewModel);
                // The binding's viewModel variable has the DiscoveryViewModel type that
                // DiscoverySns also uses.
                fragmentDiscoveryListBinding.setViewModel((DiscoveryViewModel) viewModel);
                RecyclerView recyclerView = fragmentDiscoveryListBinding.rvDiscovery;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvDiscovery");
                // Attaches the same lazily created adapter instance to each new list.
                recyclerView.setAdapter(DiscoveryVideo.accessAdapter(DiscoveryVideo.this));
            }

            @Override
            public Unit invoke(FragmentDiscoveryListBinding fragmentDiscoveryListBinding) {
                bind(fragmentDiscoveryListBinding);
                return Unit.INSTANCE;
            }
        }
        return inflateBinding(inflater, container, R.layout.fragment_discovery_list, new ViewBinder());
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
        // The adapter outlives the view, so it is detached from the old list here.
        FragmentDiscoveryListBinding binding = peekBinding();
        if (binding != null) {
            // binding may be null when no view was bound.
            binding.rvDiscovery.setAdapter(null);
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
