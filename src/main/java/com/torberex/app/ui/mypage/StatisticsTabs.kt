/*
 * Activity statistics screen with a tab strip over a view pager whose pages depend on whether the
 * cached user is pro. Pro users get crowd, pro and badge pages, and other users get crowd and
 * badge pages. The page count, titles, items and offscreen limit each read
 * UserCache.getInfo().isPro() separately and use one shared position mapping.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.setTitle
import com.torberex.app.ui.common.TabSelectionListener
import com.torberex.core.cache.StringCache
import base.BaseBindingFragment
import databinding.FragmentStatisticsTabsBinding

class StatisticsTabs : BaseBindingFragment<FragmentStatisticsTabsBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBindingView(inflater, container, R.layout.fragment_statistics_tabs) {
            setTitle(StringCache.get("activity"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabs.c(TabSelectionListener())

        binding.viewPager.apply {
            val isPro = UserCache.getInfo().isPro()
            // With a limit of at least the page count minus one, every page stays attached once it
            // has been created.
            offscreenPageLimit = if (isPro) 3 else 2
            adapter = TabsAdapter()
        }
    }

    /**
     * Position mapping shared by getPageTitle and getItem: 0 is crowd; 1 is pro for pro users and
     * badge otherwise; 2 exists only for pro users and is badge.
     */
    inner class TabsAdapter : e0_2(childFragmentManager, 1) {
        override fun getCount(): Int {
            return if (UserCache.getInfo().isPro()) 3 else 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> StringCache.get("cwd")
                1 -> if (UserCache.getInfo().isPro()) {
                    StringCache.get("1to1_pro")
                } else {
                    StringCache.get("my_badge")
                }
                else -> StringCache.get("my_badge")
            }
        }

        /**
         * Builds a new fragment instance each time it is called, following the same branches as
         * getPageTitle.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> CrowdStatistics.newInstance()
                1 -> if (UserCache.getInfo().isPro()) {
                    ProStatistics.newInstance()
                } else {
                    BadgeStatistics.newInstance()
                }
                else -> BadgeStatistics.newInstance()
            }
        }
    }
}
