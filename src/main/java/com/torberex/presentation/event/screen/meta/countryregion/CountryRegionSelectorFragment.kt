/*
 * Shows a list of regions and hands the one picked back to the previous screen. When the adapter
 * reports a selection, it becomes a RegionSelected intent sent to the view model. Each state the
 * view model publishes switches between the loading, list and error views, and a Success state
 * also fills the list. A NavigateToEventMeta effect stores the region as a fragment result and
 * then pops this screen.
 */
package com.torberex.presentation.event.screen.meta.countryregion

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberex.core.base.BaseFragment
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.adapter.countryregion.CountryRegionAdapter
import com.torberex.presentation.event.databinding.FragmentCountryRegionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CountryRegionSelectorFragment :
    BaseFragment<FragmentCountryRegionBinding, CountryRegionSelectorIntent, CountryRegionSelectorState, CountryRegionSelectorEffect>(FragmentCountryRegionBinding::inflate) {

    override val viewModel: CountryRegionSelectorViewModel by viewModels()
    /**
     * Built lazily so the selection callback, which routes back through setIntent, is created once
     * per fragment instance.
     */
    private val countryRegionAdapter: CountryRegionAdapter by lazy {
        CountryRegionAdapter { selectedRegion ->
            setIntent(CountryRegionSelectorIntent.RegionSelected(selectedRegion))
        }
    }

    override fun initView() = with(binding) {
        toolbar.title = LangSet.get("country")

        rvCountryRegion.addItemDecoration(DividerItemDecoratorWithPadding())
        rvCountryRegion.adapter = countryRegionAdapter
        rvCountryRegion.layoutManager = LinearLayoutManager(requireContext())

        initListener()
    }

    private fun initListener() {
        binding.toolbar.setNavigationOnClickListener {
            navPopBack()
        }

        // Retry asks the view model to reload, and the error view hides again once a state other
        // than Error arrives.
        binding.viewNetworkError.setOnRetryClickListener {
            viewModel.onRefresh()
        }
    }

    /**
     * The visibility update runs for every state, but the list is only replaced on Success, so
     * Loading or Error keep the last submitted list behind the hidden view.
     */
    override fun processState(state: CountryRegionSelectorState) {
        renderInitializeState(state)

        if (state is CountryRegionSelectorState.Success) {
            countryRegionAdapter.submitList(state.regions)
        }
    }

    /**
     * Exactly one of the three views is visible for Loading, Success or Error, and any other state
     * hides all three.
     */
    private fun renderInitializeState(state: CountryRegionSelectorState) = with(binding) {
        pbLoading.visibility = if (state is CountryRegionSelectorState.Loading) View.VISIBLE else View.GONE
        rvCountryRegion.visibility = if (state is CountryRegionSelectorState.Success) View.VISIBLE else View.GONE
        viewNetworkError.visibility = if (state is CountryRegionSelectorState.Error) View.VISIBLE else View.GONE
    }

    override fun processEffect(effect: CountryRegionSelectorEffect) {
        when (effect) {
            is CountryRegionSelectorEffect.NavigateToEventMeta -> {
                // The result is set before popping, so the earlier screen can read it under
                // REGION_SELECTED_KEY, with the region stored under the selected_region key.
                setFragmentResult(
                    "REGION_SELECTED_KEY",
                    bundleOf("selected_region" to effect.selectedRegion)
                )
                navPopBack()
            }
        }
    }
}
