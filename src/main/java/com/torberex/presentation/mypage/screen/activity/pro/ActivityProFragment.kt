/*
 * Shows the user's Pro translation and proofreading entries in two separate lists. onCreate queues
 * SetUp as the initial intent. initView sets the localized labels and attaches one adapter and
 * divider to each list. processState then switches between the loading spinner and the content,
 * shows each list's card only when it has entries, and shows an empty notice when both are empty.
 * Effects are received but ignored.
 */
package com.torberex.presentation.mypage.screen.activity.pro

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.pro.ActivityProAdapter
import com.torberex.presentation.mypage.databinding.FragmentActivityProBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ActivityProFragment :
    Hilt_ActivityProFragment<
        FragmentActivityProBinding,
        ActivityProIntent,
        ActivityProState,
        ActivityProEffect
        >(FragmentActivityProBinding::inflate) {
    override val viewModel: ActivityProViewModel by viewModels()

    // Each list needs its own adapter instance so its items stay apart from the other list's. The
    // adapter is created on first use in initView.
    private val translateAdapter by lazy {
        ActivityProAdapter()
    }

    private val proofreadAdapter by lazy {
        ActivityProAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setInitialIntent(ActivityProIntent.SetUp)
    }

    override fun initView() {
        binding.apply {
            tvTranslate.text = LangSet["translation"]
            tvProofread.text = LangSet["proofreading"]
            tvEmpty.text = LangSet["no_entry"]

            rvProofread.adapter = proofreadAdapter
            rvTranslate.adapter = translateAdapter

            rvProofread.addUnderDividerItemDecoration()
            rvTranslate.addUnderDividerItemDecoration()
        }
    }

    override fun processState(state: ActivityProState) {
        binding.apply {
            // Both views depend on the same flag, so only one of the spinner and the content frame
            // is visible at a time.
            pbLoading.isVisible = state.isLoading
            layoutFrame.isVisible = !state.isLoading

            // Only Loaded carries lists. Any other state leaves the last submitted lists and card
            // visibility unchanged.
            if (state is ActivityProState.Loaded) {
                // Example: with two translations and no proofreads, the empty notice and the
                // proofread card are hidden and the translate card is shown.
                layoutEmpty.isVisible =
                    state.translateList.isEmpty() && state.proofreadList.isEmpty()
                cvTranslate.isVisible = state.translateList.isNotEmpty()
                cvProofread.isVisible = state.proofreadList.isNotEmpty()

                translateAdapter.submitList(state.translateList)
                proofreadAdapter.submitList(state.proofreadList)
            }
        }
    }

    override fun processEffect(effect: ActivityProEffect) { }

    companion object {
        fun newInstance() = ActivityProFragment()
    }
}
