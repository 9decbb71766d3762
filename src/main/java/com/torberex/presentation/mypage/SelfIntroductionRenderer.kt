/*
 * Toggles the self-introduction section by isUser and, for a User state, fills its text and color
 * from that state.
 */
package com.torberex.presentation.mypage

import androidx.core.view.isVisible
import com.torberex.presentation.common.ext.colorOf
import databinding.MyPageBinding

class SelfIntroductionRenderer(private val state: ArcadeHistoryFilterState, private val page: MyPage) : (MyPageBinding) -> Unit {
    override fun invoke(binding: MyPageBinding) {
        binding.layoutSelfIntroduction.isVisible = state.isUser()

        // Non-User states return here, leaving the previous text and color untouched.
        if (state !is ArcadeHistoryFilterState.User) return

        binding.introduction.text = state.selfIntroduction()
        binding.introduction.setTextColor(page.requireContext().colorOf(state.selfIntroductionColor()))
    }
}
