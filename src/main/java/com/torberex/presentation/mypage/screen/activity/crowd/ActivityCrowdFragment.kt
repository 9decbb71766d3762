/*
 * Shows translation and proofreading entries in two lists on top of the MVI base fragment. On
 * creation it queues the SetUp intent, and initView sets the localized labels and attaches the
 * adapters. Each state passed to processState switches between the progress bar and the content,
 * then fills both lists once loaded.
 */
package com.torberex.presentation.mypage.screen.activity.crowd

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.crowd.ActivityCrowdAdapter
import com.torberex.presentation.mypage.databinding.FragmentActivityCrowdBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ActivityCrowdFragment :
    Hilt_ActivityCrowdFragment<FragmentActivityCrowdBinding, ActivityCrowdIntent, ActivityCrowdState, ActivityCrowdEffect>(
        FragmentActivityCrowdBinding::inflate
    ) {

    override val viewModel: ActivityCrowdViewModel by viewModels()

    /**
     * Each RecyclerView gets its own adapter instance, and both are created lazily the first time
     * initView touches them.
     */
    private val translateAdapter: ActivityCrowdAdapter by lazy { ActivityCrowdAdapter() }
    private val proofreadAdapter: ActivityCrowdAdapter by lazy { ActivityCrowdAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitialIntent(ActivityCrowdIntent.SetUp)
    }

    override fun initView() = with(binding) {
        tvTranslate.text = LangSet.get("translation")
        tvProofread.text = LangSet.get("proofreading")
        tvEmpty.text = LangSet.get("no_entry")

        rvTranslate.adapter = translateAdapter
        rvProofread.adapter = proofreadAdapter

        rvTranslate.addUnderDividerItemDecoration()
        rvProofread.addUnderDividerItemDecoration()
    }

    override fun processState(state: ActivityCrowdState) = with(binding) {
        // The progress bar and scroll view are mutually exclusive: isLoading is true only for
        // Loading, so a Loaded state always shows the content.
        pbLoading.isVisible = state.isLoading
        scrollview.isVisible = !state.isLoading

        // Loading changes only visibility, so the adapters keep whatever lists they last held.
        if (state is ActivityCrowdState.Loaded) {
            translateAdapter.submitList(state.translateList)
            proofreadAdapter.submitList(state.proofreadList)
            layoutTranslation.isVisible = !state.isTranslateListEmpty
            layoutProofread.isVisible = !state.isProofreadListEmpty
            // The empty message shows only when both lists are empty; 0 translations and 2
            // proofreads gives isCrowdListEmpty false, so only the proofread section appears.
            layoutEmpty.isGone = !state.isCrowdListEmpty
        }
    }

    override fun processEffect(effect: ActivityCrowdEffect) {
        when (effect) {
            else -> {}
        }
    }

    companion object {

        fun newInstance(): ActivityCrowdFragment {
            return ActivityCrowdFragment()
        }

    }

}
