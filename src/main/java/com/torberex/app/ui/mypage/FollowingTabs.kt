/*
 * Shows three tabs of favorites, social and curators for the user in UserCache, in a ViewPager
 * linked to a TabLayout. Each page fragment is built by that page's newInstance with the cached
 * user id and is held by the child fragment manager.
 */
package com.torberex.app.ui.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.setTitle
import com.torberex.app.ui.common.TabSelectListener
import com.torberex.core.cache.StringCache
import databinding.FollowingTabsBinding

class FollowingTabs : BaseBindingFragment<FollowingTabsBinding>() {

    companion object {

    }

    /**
     * Read from UserCache each time it is used, so each page gets the id at the moment it is
     * created.
     */
    private val userId: Long
        get() = UserCache.info.userId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setup(inflater, container, R.layout.fragment_following_tabs) {
            setTitle(StringCache.get("fav_flw"))
        }
    }

    /**
     * The pager is wired here, once the binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewPager.adapter = TabsPagerAdapter()
            tabLayout.c(TabSelectListener())
            // Builds the tabs from the adapter's count and page titles.
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    /**
     * Using childFragmentManager makes the pages belong to this fragment. With this behavior flag
     * only the visible page reaches the resumed state.
     */
    inner class TabsPagerAdapter : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * This count matches the three branches below, and the else branch handles position 2.
         */
        override fun getCount(): Int = 3
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> StringCache.get("favorite")
                1 -> StringCache.get("gnb_social")
                else -> StringCache.get("curator")
            }
        }

        /**
         * FragmentPagerAdapter calls this only for a position with no existing fragment, so a page
         * already created keeps its first user id.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> FavoriteFragment.newInstance(userId)
                1 -> SocialFragment.newInstance(userId)
                else -> CuratorFragment.newInstance(userId)
            }
        }
    }
}
