package com.torberex.presentation.store.itemlist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(NormalFragment::class)
class StoreItemListFragment : Hilt_StoreItemListFragment<StoreItemListIntent, StoreItemListState, StoreItemListEffect>() {
    /**
     * Scoped to this fragment's own ViewModelStore, so the view model is not shared with the
     * activity.
     */
    override val viewModel by viewModels<StoreItemListViewModel>()

    override fun processEffect(effect: StoreItemListEffect) {
    }

    @Composable
    override fun RootContent() {
        StoreItemListScreen()
    }
}
