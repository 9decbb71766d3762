/*
 * Shows the activity screen as tabs over a pager. The isPro navigation argument chooses both the
 * ActivityAdapter's pages and the tab labels, so the label positions here must match the pages the
 * adapter builds for the same flag.
 */
package com.torberex.presentation.mypage.screen.activity

import androidx.navigation.fragment.navArgs
import com.torberex.core.base.BaseFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.OnTabSelectedBoldListener
import com.torberex.presentation.mypage.adapter.activity.ActivityAdapter
import com.torberex.presentation.mypage.databinding.FragmentActivityTabsBinding
import com.google.android.material.tabs.TabLayoutMediator

class ActivityTabsFragment : BaseFragment<FragmentActivityTabsBinding>(
    FragmentActivityTabsBinding::inflate
) {
    private val args: ActivityTabsFragmentArgs by navArgs()

    /**
     * The toolbar title is localized, and the back arrow pops the navigation stack.
     */
    override fun initView() = with(binding) {
        binding.toolbar.apply {
            title = LangSet["activity"]
            setNavigationOnClickListener { navPopBack() }
        }
        // The listener is added before the tabs are created by the mediator below.
        activityTab.addOnTabSelectedListener(OnTabSelectedBoldListener())
        pager.adapter = ActivityAdapter(requireActivity(), args.isPro)
        // TabLayoutMediator makes one tab per adapter page and names it by position, so the
        // adapter must be set before attach().
        TabLayoutMediator(activityTab, pager) { tab, position ->
            with(tab) {
                // Pro users get three labels, and any position past 2 reuses the badge label.
                if(args.isPro) {
                    text = when (position) {
                        0 -> LangSet["cwd"]
                        1 -> LangSet["1to1_pro"]
                        2 -> LangSet["my_badge"]
                        else -> LangSet["my_badge"]
                    }
                } else {
                    // For everyone else, position 0 gets "cwd" and every other position gets
                    // "my_badge".
                    text = when (position) {
                        0 -> LangSet["cwd"]
                        else -> LangSet["my_badge"]
                    }
                }
            }
        }.attach()
    }
}
