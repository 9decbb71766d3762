/*
 * Supplies the pages of the activity ViewPager2: a crowd page and a badge page, with a pro page
 * between them when isPro is true.
 */
package com.torberex.presentation.mypage.adapter.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.screen.activity.badge.ActivityBadgeFragment
import com.torberex.presentation.mypage.screen.activity.crowd.ActivityCrowdFragment
import com.torberex.presentation.mypage.screen.activity.pro.ActivityProFragment

class ActivityAdapter(fragmentActivity: FragmentActivity, isPro: Boolean) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Each entry is a single-pair map from a page fragment to its localized title, and list order
     * is page order.
     */
    private var fragmentList: MutableList<Map<Fragment, String>> = mutableListOf()

    init {
        // All fragments are created once, here, so the page count stays fixed at 3 when isPro is
        // true and 2 otherwise.
        fragmentList = if (isPro) {
            mutableListOf(
                mapOf(ActivityCrowdFragment.newInstance() to LangSet.get("cwd")),
                mapOf(ActivityProFragment.newInstance() to LangSet.get("1to1_pro")),
                mapOf(ActivityBadgeFragment.newInstance() to LangSet.get("my_badge")),
            )
        } else {
            mutableListOf(
                mapOf(ActivityCrowdFragment.newInstance() to LangSet.get("cwd")),
                mapOf(ActivityBadgeFragment.newInstance() to LangSet.get("my_badge")),
            )
        }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the fragment built in init for that position, which is the only key of its map.
        return fragmentList[position].keys.first()
    }
}
