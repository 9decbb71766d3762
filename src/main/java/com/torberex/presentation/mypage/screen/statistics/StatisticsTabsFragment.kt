/*
 * Builds a tabbed statistics screen with a toolbar that pops back, plus a pager and tab strip
 * linked by TabLayoutMediator. The isPro navigation argument drives both the adapter's pages and
 * the tab labels, so the two must agree on page order for each flag value.
 */
package com.torberex.presentation.mypage.screen.statistics

import androidx.navigation.fragment.navArgs
import com.torberex.core.base.BaseFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.StatisticsAdapter
import com.torberex.presentation.mypage.databinding.FragmentStatisticsTabsBinding
import com.google.android.material.tabs.TabLayoutMediator

class StatisticsTabsFragment : BaseFragment<FragmentStatisticsTabsBinding>(
    FragmentStatisticsTabsBinding::inflate
) {
    private val args: StatisticsTabsFragmentArgs by navArgs()

    override fun initView() {
        binding.apply {
            toolbar.apply {
                title = LangSet.get("activity")
                setNavigationOnClickListener {
                    navPopBack()
                }
            }

            // The adapter must be set before attach() below, because TabLayoutMediator requires
            // the pager to already have an adapter.
            pager.adapter = StatisticsAdapter(requireActivity(), args.isPro)

            TabLayoutMediator(statisticsTab, pager) { tab, position ->
                if (args.isPro) {
                    tab.text = when (position) {
                        0 -> LangSet.get("cwd")
                        1 -> LangSet.get("1to1_pro")
                        2 -> LangSet.get("my_badge")
                        else -> LangSet.get("my_badge")
                    }
                } else {
                    tab.text = when (position) {
                        0 -> LangSet.get("cwd")
                        1 -> LangSet.get("my_badge")
                        else -> LangSet.get("my_badge")
                    }
                }
            }.attach()
        }
    }
}
