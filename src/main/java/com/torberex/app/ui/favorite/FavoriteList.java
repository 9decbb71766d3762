/*
 * Fragment that lists FavoriteItem rows from FavoriteViewModel in a RecyclerView and tells the
 * view model's trigger whether that list is empty. onCreateView sets the toolbar title, gets the
 * view model, subscribes to its favorites and back-navigation events, stores its trigger and only
 * then attaches the adapter. Each favorites emission goes to the adapter, and once the diff is
 * applied the item count decides the empty state. Item selections flow from the adapter through
 * FavoriteListTriggerAdapter back to the same trigger.
 */
package com.torberex.app.ui.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.torberex.app.R;
import com.torberex.app.databinding.FragmentFavoriteListBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ActionObserver;
import com.torberex.app.ext.AuthNavigator;
import com.torberex.app.ext.LambdaObserver;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.favorite.adapter.FavoriteAdapter;
import com.torberex.app.ui.favorite.model.FavoriteItem;
import com.torberex.app.ui.favorite.viewmodel.FavoriteViewModel;
import com.torberex.base.mvvm.MVVMFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

import n.a.a.j0;
import n.a.a.p_2;

public final class FavoriteList extends MVVMFragment<FragmentFavoriteListBinding> {
    private HashMap viewCache24;
    private FavoriteViewModel.FavoriteTrigger trigger;
    /**
     * Built on the first getAdapter() call and kept for the fragment's whole life, so trigger is
     * read only at that moment. onCreateView assigns trigger before setupRecyclerView first asks
     * for the adapter, so the adapter forwards selections to the view model's trigger.
     */
    private final Lazy adapterLazy = LazyKt.lazy(() -> new FavoriteAdapter(new FavoriteListTriggerAdapter(trigger)));

    FavoriteViewModel.FavoriteTrigger getTrigger() {
        return trigger;
    }

    private final void setupRecyclerView(FragmentFavoriteListBinding binding) {
        RecyclerView it = binding.recyclerView;
        // 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows of a
        // vertical list.
        it.addItemDecoration(new DividerItemDecoration(it.getContext(), 1));
        it.setAdapter(getAdapter());
    }

    private final void navigateBack() {
        FragmentKt.findNavController(this).popBackStack();
    }

    private final void updateList(List<FavoriteItem> list) {
        FavoriteAdapter adapter = getAdapter();
        // submitList diffs off the main thread, so reading getItemCount() right here would still
        // see the old list. The EmptyStateUpdater callback runs after the new list is committed.
        // For example, submitting an empty list reports true, since the count is then 0.
        adapter.submitList(list, new EmptyStateUpdater(adapter, this, list));
    }

    private final void observeFavoriteEvents(FavoriteViewModel.FavoriteEvents eventModel) {
        Function1<List<FavoriteItem>, Unit> favoritesObserver = favorites -> {
            updateList(favorites);
            return Unit.INSTANCE;
        };
        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not register duplicates.
        eventModel.getFavorites().observe(getViewLifecycleOwner(), new LambdaObserver(favoritesObserver));
        Function0<Unit> backObserver = () -> {
            navigateBack();
            return Unit.INSTANCE;
        };
        eventModel.getPopBackStackEvent().observe(getViewLifecycleOwner(), new EventObserver<>(new ActionObserver(backObserver)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Function1<FragmentFavoriteListBinding, Unit> onBinding = binding -> {
            // 6 is the default-arguments mask: the two arguments after the title use their defaults
            AuthNavigator.setupToolbar(this, LangSet.INSTANCE.get("favorite_list"), null, false, 6, null);
            ViewModelProvider.Factory factory = p_2.e(this).d().b(j0.b(new ViewModelFactoryTypeRef()), null);
            ViewModel viewModel = new ViewModelProvider(this, factory).get(FavoriteViewModel.class);
            FavoriteViewModel favoriteViewModel = (FavoriteViewModel) viewModel;
            observeFavoriteEvents(favoriteViewModel.getEvents());
            trigger = favoriteViewModel.getTrigger();
            setupRecyclerView(binding);
            binding.setVm(favoriteViewModel);
            return Unit.INSTANCE;
        };
        return inflateBinding(inflater, container, R.layout.fragment_favorite_list, onBinding);
    }

    private final FavoriteAdapter getAdapter() {
        return (FavoriteAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache24;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
