/*
 * A fragment that shows a discovery list in a RecyclerView through one lazily built
 * DiscoveryAdapter. Two sources update that adapter: the view model's items LiveData submits whole
 * lists, and an event-bus subscription replaces single entries whenever a ResponseEvent carries a
 * Content. onCreateView inflates the binding, gets DiscoveryViewModel from a factory, starts the
 * items observer and attaches the adapter. onViewCreated then subscribes to bus events for the
 * view's lifetime. onDestroyView detaches the adapter before the base teardown.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentDiscoveryListBinding;
import com.torberex.app.network.model.Content;
import com.torberex.app.callback.event.ResponseEvent;
import com.torberex.app.callback.EventBus;
import com.torberex.app.callback.EventConsumer;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.ext.DisposableUtil;
import com.torberex.app.ui.discovery.adapter.DiscoveryAdapter;
import com.torberex.app.ui.discovery.viewmodel.DiscoveryBindingModel;
import com.torberex.app.ui.discovery.viewmodel.DiscoveryViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import d.s.h_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import n.a.a.j0;
import n.a.a.p_2;

public final class DiscoveryContent extends MVVMFragment<FragmentDiscoveryListBinding> {
    private HashMap findViewCache;
    /**
     * The fragment owns the adapter, not the view, so the same DiscoveryAdapter instance survives
     * when the view is destroyed and recreated.
     */
    private final Lazy adapterDelegate;

    public DiscoveryContent() {
        Lazy lazyAdapter;
        class AdapterFactory extends Lambda<DiscoveryAdapter> implements Function0<DiscoveryAdapter> {
            AdapterFactory() {
                super(0);
            }

            @Override
            public final DiscoveryAdapter invoke() {
                return new DiscoveryAdapter(DiscoveryContent.this);
            }
        }
        ;
        // LazyKt.lazy with no mode argument is synchronized, so the factory runs once, on the
        // first getAdapter call, and passes this fragment to the adapter.
        lazyAdapter = LazyKt.lazy(new AdapterFactory());
        this.adapterDelegate = lazyAdapter;
    }

    /**
     * Static accessors let the local classes below reach the private getAdapter and bindViewModel.
     */
    public static final DiscoveryAdapter access$getAdapter(DiscoveryContent discoveryContent) {
        return discoveryContent.getAdapter();
    }

    public static final void access$bindViewModel(DiscoveryContent discoveryContent, DiscoveryViewModel viewModel) {
        discoveryContent.bindViewModel(viewModel);
    }

    /**
     * This uses getViewLifecycleOwner, so it must run only once a view exists; it is called from
     * the binding initializer for that reason. Each new view registers a fresh observer, and the
     * old one stops with the old view.
     */
    private final void bindViewModel(DiscoveryViewModel viewModel) {
        LiveData itemsData = viewModel.getOutput().getItems();

        class ItemsObserver extends Lambda implements Function1<h_2<Content>, Unit> {
            ItemsObserver() {
                super(1);
            }

            @Override
            public Unit invoke(h_2<Content> items) {
                onItems(items);
                return Unit.INSTANCE;
            }

            public final void onItems(h_2<Content> items) {
                // Each emission replaces the adapter's whole list rather than patching single
                // entries.
                DiscoveryContent.access$getAdapter(DiscoveryContent.this).submitList(items);
            }
        }
        itemsData.observe(getViewLifecycleOwner(), new LambdaObserver(new ItemsObserver()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        class BindingInitializer extends Lambda implements Function1<FragmentDiscoveryListBinding, Unit> {
            BindingInitializer() {
                super(1);
            }

            @Override
            public Unit invoke(FragmentDiscoveryListBinding binding) {
                bind(binding);
                return Unit.INSTANCE;
            }

            public final void bind(FragmentDiscoveryListBinding binding) {
                DiscoveryContent fragment = DiscoveryContent.this;
                // Resolves the view model factory from the DI container
                ViewModelProvider.Factory factory = p_2.e(fragment).d().b(j0.b(new FactoryTypeToken()), null);
                // The provider is scoped to the fragment, so the same DiscoveryViewModel is
                // returned across view recreation.
                ViewModel viewModel = new ViewModelProvider(fragment, factory).get(DiscoveryViewModel.class);
                // The items observer is started before the adapter is attached, which is safe
                // because both use the same lazy adapter instance.
                DiscoveryContent.access$bindViewModel(DiscoveryContent.this, (DiscoveryViewModel) viewModel);
                // The view model object must also be a DiscoveryBindingModel, or this cast throws
                // ClassCastException.
                binding.setVm((DiscoveryBindingModel) viewModel);
                RecyclerView recyclerView = binding.rvDiscovery;
                recyclerView.setAdapter(DiscoveryContent.access$getAdapter(DiscoveryContent.this));
            }
        }
        return inflateBinding(inflater, container, R.layout.fragment_discovery_list, new BindingInitializer());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        class EventHandler extends Lambda implements Function1<ResponseEvent<?>, Unit> {
            EventHandler() {
                super(1);
            }

            @Override
            public Unit invoke(ResponseEvent<?> responseEvent) {
                onEvent(responseEvent);
                return Unit.INSTANCE;
            }

            public final void onEvent(ResponseEvent<?> responseEvent) {
                // Events whose data is not a Content, including null data, fail this check and are
                // ignored.
                if (responseEvent.getData() instanceof Content) {
                    DiscoveryContent.access$getAdapter(DiscoveryContent.this).updateItem((Content) responseEvent.getData());
                }
            }
        }
        EventHandler eventHandler = new EventHandler();
        EventBus eventBus = EventBus.INSTANCE;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The container is looked up by the view lifecycle owner, so the subscription below is
        // tied to this view rather than to the fragment.
        h.b.v.a subscription = eventBus.getDisposables(viewLifecycleOwner);

        // Updates the matching item whenever a Content arrives on the event bus
        h.b.v.b disposable = EventBus.INSTANCE.getPublisher()
                .U(ResponseEvent.class).c0(new EventConsumer(eventHandler));
        // Registering the disposable in that container ties it to the view lifecycle. A new view
        // therefore adds its own subscription instead of sharing one from the fragment.
        DisposableUtil.add(subscription, disposable);
    }

    private final DiscoveryAdapter getAdapter() {
        return (DiscoveryAdapter) this.adapterDelegate.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        FragmentDiscoveryListBinding binding = peekBinding();
        if (binding != null) {
            // Clearing the adapter releases the RecyclerView's hold on it, so the long-lived
            // adapter does not keep the destroyed view reachable. This runs before super while the
            // binding is still available.
            binding.rvDiscovery.setAdapter(null);
        }
        super.onDestroyView();
        clearViewCache();
    }
}
