/*
 * Renders crowd translation and proofreading statistics from a view model in an MVI loop. initView
 * connects two list adapters and the retry button, which sends OnRefresh back to the view model.
 * processState then redraws the screen from each new state. Loading and Error only toggle the
 * spinner and error view, while Success shows the scroll view and fills both lists.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.crowd.CrowdStatisticsAdapter
import com.torberex.presentation.mypage.databinding.FragmentCrowdStatisticsBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class CrowdStatisticsFragment : Hilt_CrowdStatisticsFragment<
        FragmentCrowdStatisticsBinding,
        CrowdStatisticsIntent,
        CrowdStatisticsState,
        CrowdStatisticsEffect
        >(FragmentCrowdStatisticsBinding::inflate) {

    // Each RecyclerView gets its own adapter instance, so the two lists are submitted and diffed
    // independently; lazy creation defers them until initView attaches them.
    private val translateAdapter by lazy { CrowdStatisticsAdapter() }
    private val proofreadAdapter by lazy { CrowdStatisticsAdapter() }

    override val viewModel: CrowdStatisticsViewModel by viewModels()

    override fun initView() = with(binding) {
        tvTranslate.text = LangSet["translation"]
        tvProofread.text = LangSet["proofreading"]
        tvEmpty.text = LangSet["no_entry"]
        rvTranslate.adapter = translateAdapter
        rvTranslate.setHasFixedSize(true)
        rvTranslate.addUnderDividerItemDecoration()
        rvProofread.adapter = proofreadAdapter
        rvProofread.setHasFixedSize(true)
        rvProofread.addUnderDividerItemDecoration()

        viewNetworkError.setOnRetryClickListener {
            setIntent(CrowdStatisticsIntent.OnRefresh)
        }
    }

    override fun processState(state: CrowdStatisticsState) = with(binding) {
        // Runs for every state, so the spinner and error view are hidden again once Success
        // arrives.
        renderInitializeState(state)

        scrollview.isVisible = state is CrowdStatisticsState.Success

        if (state is CrowdStatisticsState.Success) {
            // Example: with both lists empty, the empty layout shows and both cards hide; with
            // only translations present, only the translation card shows.
            layoutEmpty.isVisible = state.isCrowdListEmpty
            cvTranslate.isVisible = state.translateList.isNotEmpty()
            cvProofread.isVisible = state.proofreadList.isNotEmpty()

            translateAdapter.submitList(state.translateList)
            proofreadAdapter.submitList(state.proofreadList)
        }
    }

    private fun renderInitializeState(state: CrowdStatisticsState) = with(binding) {
        pbLoading.isVisible = state is CrowdStatisticsState.Loading
        viewNetworkError.isVisible = state is CrowdStatisticsState.Error
    }

    override fun processEffect(effect: CrowdStatisticsEffect) = Unit

    companion object {
        fun newInstance(): CrowdStatisticsFragment {
            return CrowdStatisticsFragment()
        }
    }
}
