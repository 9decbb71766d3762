/*
 * Supplies the statistics pager with its pages. Each page fragment and its LangSet title are built
 * once, when the adapter is constructed. When the pager asks for a position, the adapter hands
 * back the stored fragment for it.
 */
package com.torberex.presentation.mypage.adapter.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.screen.statistics.badge.BadgeStatisticsFragment
import com.torberex.presentation.mypage.screen.statistics.crowd.CrowdStatisticsFragment
import com.torberex.presentation.mypage.screen.statistics.pro.ProStatisticsFragment

class StatisticsAdapter(fragmentActivity: FragmentActivity, isPro: Boolean) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Pro users get three pages in the order crowd, pro, badge. Everyone else gets two, crowd then
     * badge. So position 1 is the pro page only when isPro is true.
     */
    private val fragmentList = if (isPro) {
        mutableListOf<Map<Fragment, String>>(
            mapOf(CrowdStatisticsFragment.newInstance() to LangSet.get("cwd")),
            mapOf(ProStatisticsFragment.newInstance() to LangSet.get("1to1_pro")),
            mapOf(BadgeStatisticsFragment.newInstance() to LangSet.get("my_badge"))
        )
    } else {
        mutableListOf(
            mapOf(CrowdStatisticsFragment.newInstance() to LangSet.get("cwd")),
            mapOf(BadgeStatisticsFragment.newInstance() to LangSet.get("my_badge"))
        )
    }

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Returns the only key of that position's one-entry map, which is the instance made at
     * construction, not a newly created fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position].keys.first()
    }
}
