/*
 * Shows a paged feed of social posts, backed by DiscoverySnsViewModel. When the view is created,
 * the fragment gets the view model through a factory looked up by a type token and keeps its
 * trigger. It then feeds the view model's paged feeds into a lazily created DiscoverySnsAdapter
 * and wires a navigate-to-search signal to the search destination. Each onResume asks the trigger
 * to refresh, so a view must have been bound first. After view creation the fragment listens on
 * EventBus for ResponseEvents that carry a Tweet and passes that tweet to the adapter; tapping a
 * tweet opens the tweet destination.
 */
package com.torberex.app.ui.discovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.callback.EventBus;
import com.torberex.app.callback.EventConsumer;
import com.torberex.app.callback.event.ResponseEvent;
import com.torberex.app.databinding.FragmentDiscoveryListBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ActionObserver;
import com.torberex.app.ext.DisposableUtil;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.network.model.Feed;
import com.torberex.app.network.model.Tweet;
import com.torberex.app.ui.discovery.adapter.DiscoverySnsAdapter;
import com.torberex.app.ui.discovery.viewmodel.DiscoverySnsViewModel;
import com.torberex.app.ui.discovery.viewmodel.DiscoveryViewModel;
import com.torberex.app.ui.main.MainDestinations;
import com.torberex.base.mvvm.MVVMFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.HashMap;

import n.a.a.i_2;
import n.a.a.j0;
import n.a.a.p_2;

public final class DiscoverySns extends MVVMFragment<FragmentDiscoveryListBinding> implements DiscoverySnsAdapter.Listener {
    /**
     * Built on the first read of getDirectKodein from getKodein via p_2.e, then cached.
     */
    private final Lazy directKodein;
    /**
     * Lazy, so the adapter, which takes this fragment as its Listener, is made once and reused
     * across view rebuilds; onDestroyView detaches it from the old list.
     */
    private final Lazy adapter;
    /**
     * Set during view binding and read in onResume; it stays null until the first view is bound.
     */
    protected DiscoverySnsViewModel.Trigger trigger;
    private HashMap viewCache;

    public DiscoverySns() {
        Lazy kodeinLazy;
        Lazy adapterLazy;
        final class KodeinInitializer extends Lambda implements Function0<i_2> {
            KodeinInitializer() {
                super(0);
            }

            public final i_2 invoke() {
                return p_2.e(DiscoverySns.this.getKodein());
            }
        }
        kodeinLazy = LazyKt.lazy(new KodeinInitializer());
        this.directKodein = kodeinLazy;
        final class AdapterInitializer extends Lambda implements Function0<DiscoverySnsAdapter> {
            AdapterInitializer() {
                super(0);
            }

            public final DiscoverySnsAdapter invoke() {
                return new DiscoverySnsAdapter(DiscoverySns.this);
            }
        }
        adapterLazy = LazyKt.lazy(new AdapterInitializer());
        this.adapter = adapterLazy;
    }

    // Accessors used by the local lambda classes and the function reference.
    public static final DiscoverySnsAdapter accessAdapter(DiscoverySns sns) {
        return sns.getAdapter();
    }

    public static final void accessNavigateToSearch(DiscoverySns sns) {
        sns.navigateToSearch();
    }

    public static final void accessObserveViewModel(DiscoverySns sns, DiscoverySnsViewModel viewModel) {
        sns.observeViewModel(viewModel);
    }

    private final DiscoverySnsAdapter getAdapter() {
        return (DiscoverySnsAdapter) this.adapter.getValue();
    }

    private final void observeViewModel(final DiscoverySnsViewModel discoverySnsViewModel) {
        DiscoveryViewModel.Data data = discoverySnsViewModel.getData();
        LiveData feeds = data.getFeeds();
        final class FeedsUpdater extends Lambda implements Function1<PagedList<Feed>, Unit> {
            FeedsUpdater() {
                super(1);
            }

            public final void update(PagedList<Feed> items) {
                Intrinsics.checkParameterIsNotNull(items, "items");
                // Each emitted PagedList replaces the adapter's current list; a null list is
                // rejected before it reaches submitList.
                DiscoverySns.accessAdapter(DiscoverySns.this).submitList(items);
            }

            @Override
            public Unit invoke(PagedList<Feed> items) {
                update(items);
                return Unit.INSTANCE;
            }
        }
        FeedsUpdater feedsUpdater = new FeedsUpdater();
        // Observed with the view's lifecycle owner, so LiveData drops this observer when the view
        // is destroyed. The next onCreateView adds a fresh observer instead of stacking
        // duplicates.
        feeds.observe(getViewLifecycleOwner(), new LambdaObserver(feedsUpdater));
        LiveData navigateToSearch = data.getNavigateToSearch();
        // A Kotlin function reference to navigateToSearch. getName, getOwner and getSignature
        // supply its reflection data, and invoke goes through the static accessor because the
        // target is private.
        final class NavigateToSearchReference extends FunctionReference implements Function0<Unit> {
            @Override
            public Unit invoke() {
                navigate();
                return Unit.INSTANCE;
            }

            public final void navigate() {
                DiscoverySns.accessNavigateToSearch((DiscoverySns) this.receiver);
            }

            @Override
            public final String getName() {
                return "navigateToSearch";
            }

            NavigateToSearchReference(DiscoverySns discoverySns) {
                super(0, discoverySns);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DiscoverySns.class);
            }

            @Override
            public final String getSignature() {
                // JVM descriptor for a method with no parameters and a void result.
                return "navigateToSearch()V";
            }
        }
        // EventObserver and ActionObserver sit between the LiveData and the reference. The view
        // lifecycle owner again limits this observer to the current view.
        navigateToSearch.observe(getViewLifecycleOwner(), new EventObserver(new ActionObserver(new NavigateToSearchReference(this))));
    }

    private final void navigateToSearch() {
        NavigationUtils.navigate$default(this, MainDestinations.destinations.search(), null, 2, null);
    }

    protected final void setTrigger(DiscoverySnsViewModel.Trigger trigger) {
        Intrinsics.checkParameterIsNotNull(trigger, "<set-?>");
        this.trigger = trigger;
    }

    @Override
    public void onTweetClick(Tweet tweet) {
        Intrinsics.checkParameterIsNotNull(tweet, "item");
        // Mask 6 is 2 + 4, so tweet's second and third parameters, the two 0L values, take their
        // declared defaults; mask 2 on navigate does the same for its second parameter.
        NavigationUtils.navigate$default(this, MainDestinations.TweetDestinations.tweet$default(MainDestinations.destinations, tweet, 0L, 0L, 6, null), null, 2, null);
    }

    @Override
    public i_2 getDirectKodein() {
        return (i_2) this.directKodein.getValue();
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
                DiscoverySns discoverySns = DiscoverySns.this;
                // The ViewModelProvider factory comes from a lookup keyed by SnsFactoryTypeToken
                // and is cast to ViewModelProvider.Factory.
                ViewModelProvider.Factory factory = (ViewModelProvider.Factory) p_2.e(discoverySns).d().b(j0.b(new SnsFactoryTypeToken()), null);
                // The provider is scoped to the fragment rather than its view, so a rebuilt view
                // gets the same view model instance and the data it holds.
                ViewModel viewModel = new ViewModelProvider(discoverySns, factory).get(DiscoverySnsViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProvider(this, \u2026ce()).get(VM::class.java)");
                DiscoverySnsViewModel discoverySnsViewModel = (DiscoverySnsViewModel) viewModel;
                // Storing the trigger here is what lets onResume refresh; in the fragment
                // lifecycle onCreateView runs before onResume.
                DiscoverySns.this.setTrigger(discoverySnsViewModel.getTrigger());
                DiscoverySns.accessObserveViewModel(DiscoverySns.this, discoverySnsViewModel);
                // The binding's viewModel variable has the DiscoveryViewModel type that
                // DiscoveryVideo also uses.
                fragmentDiscoveryListBinding.setViewModel((DiscoveryViewModel) viewModel);
                RecyclerView recyclerView = fragmentDiscoveryListBinding.rvDiscovery;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvDiscovery");
                recyclerView.setAdapter(DiscoverySns.accessAdapter(DiscoverySns.this));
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
    public void onResume() {
        super.onResume();
        DiscoverySnsViewModel.Trigger currentTrigger = this.trigger;
        if (currentTrigger != null) {
            // Each time the fragment resumes, the trigger asks the view model for fresh data.
            currentTrigger.refresh();
        } else {
            // Reached only if onResume runs before any view was bound. It throws
            // UninitializedPropertyAccessException naming trigger, and the following throw null is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("trigger");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final class TweetUpdater extends Lambda implements Function1<ResponseEvent<?>, Unit> {
            TweetUpdater() {
                super(1);
            }

            public final void update(ResponseEvent<?> responseEvent) {
                Intrinsics.checkParameterIsNotNull(responseEvent, "it");
                // Events whose data is not a Tweet are ignored; a Tweet is handed to the adapter's
                // updateTweet.
                if (responseEvent.getData() instanceof Tweet) {
                    DiscoverySns.accessAdapter(DiscoverySns.this).updateTweet((Tweet) responseEvent.getData());
                }
            }

            @Override
            public Unit invoke(ResponseEvent<?> responseEvent) {
                update(responseEvent);
                return Unit.INSTANCE;
            }
        }
        TweetUpdater tweetUpdater = new TweetUpdater();
        EventBus eventBus = EventBus.INSTANCE;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // bindLifecycle returns a CompositeDisposable for the view lifecycle owner. The
        // subscription is added to it, so disposing that container ends the subscription.
        CompositeDisposable disposables = eventBus.bindLifecycle(viewLifecycleOwner);
        // ofType passes on only ResponseEvent instances from the publisher, and EventConsumer
        // adapts the TweetUpdater lambda into the subscriber.
        Disposable subscription = EventBus.INSTANCE.getPublisher().ofType(ResponseEvent.class).subscribe(new EventConsumer(tweetUpdater));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "publisher.ofType(T::clas\u2026java).subscribe(consumer)");
        DisposableUtil.add(disposables, subscription);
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
        FragmentDiscoveryListBinding binding = peekBinding();
        if (binding != null) {
            // The lazily held adapter outlives the view, so it is taken off the old RecyclerView;
            // binding may be null if no view was bound.
            binding.rvDiscovery.setAdapter(null);
        }
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
