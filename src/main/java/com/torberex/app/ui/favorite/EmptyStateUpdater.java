package com.torberex.app.ui.favorite;

import java.util.List;

import com.torberex.app.ui.favorite.adapter.FavoriteAdapter;

// Tells the trigger whether the list is empty once a submitted list has been applied.
final class EmptyStateUpdater implements Runnable {
    final FavoriteAdapter adapter;
    final FavoriteList fragment;

    EmptyStateUpdater(FavoriteAdapter favoriteAdapter, FavoriteList favoriteList, List list) {
        this.adapter = favoriteAdapter;
        this.fragment = favoriteList;
    }

    @Override
    public final void run() {
        FavoriteList being = this.fragment;
        // A count of zero or less is treated as empty.
        being.getTrigger().updateEmptyState(this.adapter.getItemCount() <= 0);
    }
}
