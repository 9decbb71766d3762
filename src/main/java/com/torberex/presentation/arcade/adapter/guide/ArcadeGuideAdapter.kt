package com.torberex.presentation.arcade.adapter.guide

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torberex.presentation.arcade.screen.guide.arcadeguidetab.ArcadeGuideTabsFragment
import com.torberex.presentation.arcade.screen.guide.webview.ArcadeWebViewFragment

internal class ArcadeGuideAdapter(
    fragmentActivity: ArcadeGuideTabsFragment,
    private val urlList: List<String>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * One page per URL in list order. createFragment builds a new instance for the URL at the
     * requested position.
     */
    override fun getItemCount(): Int = urlList.size

    override fun createFragment(position: Int): Fragment = ArcadeWebViewFragment.newInstance(urlList[position])
}
