/*
 * Displays the badge statistics screen by rendering three kinds of view model state: a loading
 * spinner, a network-error view, or a scroll view holding the badge list. `initView` binds the
 * adapter and turns the requirement-button tap and the error view's retry into intents passed to
 * `setIntent`. `processState` and `processEffect` react to what the view model emits. A
 * `NavigateToWebView` effect opens a web view deep link using the effect's url and title.
 */
package com.torberex.presentation.mypage.screen.statistics.badge

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.badge.BadgeStatisticsAdapter
import com.torberex.presentation.mypage.databinding.FragmentBadgeStatisticsBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class BadgeStatisticsFragment :
    Hilt_BadgeStatisticsFragment<
            FragmentBadgeStatisticsBinding,
            BadgeStatisticsIntent,
            BadgeStatisticsState,
            BadgeStatisticsEffect>(
        FragmentBadgeStatisticsBinding::inflate
    ) {
    override val viewModel by viewModels<BadgeStatisticsViewModel>()

    /**
     * Lazy, so the single instance attached to the RecyclerView in initView is the same one that
     * processState later feeds lists into.
     */
    private val adapter by lazy { BadgeStatisticsAdapter() }

    override fun initView() {
        binding.apply {
            tvBadgeRequirement.text = LangSet.get("badge_term")

            rvBadge.run {
                // The qualified this is needed because inside run the receiver is the
                // RecyclerView, whose own adapter property would otherwise shadow the fragment's.
                adapter = this@BadgeStatisticsFragment.adapter
                setHasFixedSize(true)
                addUnderDividerItemDecoration()
            }

            btnBadgeRequirement.setOnClickListener {
                setIntent(BadgeStatisticsIntent.BadgeRequirementClickedStatistics)
            }

            viewNetworkError.setOnRetryClickListener { setIntent(BadgeStatisticsIntent.OnRefresh) }
        }
    }

    override fun processState(state: BadgeStatisticsState) {
        renderInitializeState(state)
        // The list is only shown on Success. On Loading or Error it is hidden but not cleared, so
        // the adapter keeps the last submitted list.
        binding.scrollview.isVisible = state is BadgeStatisticsState.Success
        if (state is BadgeStatisticsState.Success) {
            adapter.submitList(state.badgeList)
        }
    }

    /**
     * Loading and Error each toggle their own view, so a Success state hides both the spinner and
     * the error view.
     */
    private fun renderInitializeState(state: BadgeStatisticsState) {
        binding.apply {
            pbLoading.isVisible = state is BadgeStatisticsState.Loading
            viewNetworkError.isVisible = state is BadgeStatisticsState.Error
        }
    }

    override fun processEffect(effect: BadgeStatisticsEffect) {
        when (effect) {
            is BadgeStatisticsEffect.NavigateToWebView -> {
                deepLink(DeepLink.WebView(effect.url, effect.title), moveInOutOption)
            }
        }
    }

    companion object {
        fun newInstance() = BadgeStatisticsFragment()
    }
}
