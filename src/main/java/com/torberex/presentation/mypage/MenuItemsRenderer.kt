/*
 * Shows the menu section and its title by state, and for a User state sets the header subtitle to
 * the styled points text.
 */
package com.torberex.presentation.mypage

import androidx.core.view.isVisible
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.toStyledText
import databinding.MyPageBinding

class MenuItemsRenderer(private val state: ArcadeHistoryFilterState, private val page: MyPage) : (MyPageBinding) -> Unit {
    override fun invoke(binding: MyPageBinding) {
        binding.layoutMenus.isVisible = state.isUser()
        binding.menuTitle.text = state.menuTitle()

        // Visibility and title are set above for every state; only User continues past this point.
        if (state !is ArcadeHistoryFilterState.User) return

        page.requireContext()
            .let {
                state.points().toStyledText(it, R.color.highlight)
            }
            .let { menu ->
                binding.menuHeader.setSubTitle(menu)
            }
    }
}
