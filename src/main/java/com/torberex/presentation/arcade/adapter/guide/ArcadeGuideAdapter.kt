package com.torberex.presentation.arcade.adapter.guide

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torberex.presentation.arcade.screen.guide.arcadeguidetab.ArcadeGuideTabsFragment
import com.torberex.presentation.arcade.screen.guide.webview.ArcadeWebViewFragment

internal class ArcadeGuideAdapter(
    fragmentActivity: ArcadeGuideTabsFragment,
    urlList: List<String>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * All fragments are built up front, one per URL in list order. createFragment returns these
     * same instances.
     */
    private var fragmentList = urlList.map { ArcadeWebViewFragment.newInstance(it) }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
