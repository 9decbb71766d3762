/*
 * Shows translation and proofreading statistics as two lists driven by the view model's state.
 * initView sets localized labels, gives each RecyclerView its own adapter and sends OnRefresh from
 * the network-error retry button. processState then toggles the loading, error, content and empty
 * views, and submits both lists on Success.
 */
package com.torberex.presentation.mypage.screen.statistics.pro

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.pro.ProStatisticsAdapter
import com.torberex.presentation.mypage.databinding.FragmentProStatisticsBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ProStatisticsFragment :
    Hilt_ProStatisticsFragment<FragmentProStatisticsBinding, ProStatisticsIntent, ProStatisticsState, ProStatisticsEffect>(
        FragmentProStatisticsBinding::inflate
    ) {

    override val viewModel: ProStatisticsViewModel by viewModels()

    /**
     * Each RecyclerView needs its own adapter instance, so there is one per list; lazy means each
     * is built on first use in initView.
     */
    private val translateAdapter: ProStatisticsAdapter by lazy { ProStatisticsAdapter() }
    private val proofreadAdapter: ProStatisticsAdapter by lazy { ProStatisticsAdapter() }

    override fun initView() {
        binding.tvTranslate.text = LangSet.get("translation")
        binding.tvProofread.text = LangSet.get("proofreading")
        binding.tvEmpty.text = LangSet.get("no_entry")

        binding.rvProofread.apply {
            adapter = proofreadAdapter
            setHasFixedSize(true)
            addUnderDividerItemDecoration()
        }
        binding.rvTranslate.apply {
            adapter = translateAdapter
            setHasFixedSize(true)
            addUnderDividerItemDecoration()
        }

        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(ProStatisticsIntent.OnRefresh)
        }
    }

    override fun processState(state: ProStatisticsState) {
        renderInitializeState(state)

        // Content is shown only on Success, so Loading and Error hide both cards while the
        // adapters keep their last submitted lists.
        binding.scrollview.isVisible = state is ProStatisticsState.Success
        if (state is ProStatisticsState.Success) {
            // The empty message appears only when both lists are empty; with 3 translations and 0
            // proofreads, only the translation card shows and the message stays hidden.
            binding.layoutEmpty.isVisible =
                state.translateList.isEmpty() && state.proofreadList.isEmpty()
            binding.cvTranslate.isVisible = state.translateList.isNotEmpty()
            binding.cvProofread.isVisible = state.proofreadList.isNotEmpty()
            translateAdapter.submitList(state.translateList)
            proofreadAdapter.submitList(state.proofreadList)
        }
    }

    /**
     * The spinner and the error view each match one state, so both are hidden on Success.
     */
    private fun renderInitializeState(state: ProStatisticsState) {
        binding.apply {
            pbLoading.isVisible = state is ProStatisticsState.Loading
            viewNetworkError.isVisible = state is ProStatisticsState.Error
        }
    }

    /**
     * Every effect falls into the empty else branch and is ignored.
     */
    override fun processEffect(effect: ProStatisticsEffect) {
        when (effect) {
            else -> {}
        }
    }

    companion object {
        fun newInstance() = ProStatisticsFragment()
    }
}
