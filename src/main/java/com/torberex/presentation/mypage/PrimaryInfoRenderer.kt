/*
 * Fills the profile area from the state: Guest gets the default image and no badges, while User
 * gets its image, texts and badges passed to the page's badge rendering.
 */
package com.torberex.presentation.mypage

import androidx.core.view.isVisible
import coil.load
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.loadImage
import databinding.MyPageBinding

class PrimaryInfoRenderer(private val state: ArcadeHistoryFilterState, private val page: MyPage) : (MyPageBinding) -> Unit {
    override fun invoke(binding: MyPageBinding) {
        when (val currentState = state) {
            is ArcadeHistoryFilterState.Guest -> {
                binding.ivProfile.load(R.drawable.img_profile_default)
                page.renderBadge(emptyList())
            }
            is ArcadeHistoryFilterState.User -> {
                binding.ivProfile.loadImage(currentState.profileImageUrl())
                binding.nickname.text = currentState.nickname()
                binding.subtitle.text = currentState.subtitle()
                binding.detail.text = currentState.detail()
                page.renderBadge(currentState.badges())
            }
            is ArcadeHistoryFilterState.Empty -> Unit
        }

        // Runs for every state, Empty included, so the guest and user groups are toggled even when
        // the when above changed nothing.
        binding.groupGuestPrimaryText.isVisible = state.isGuest()
        binding.groupUserPrimaryInfo.isVisible = state.isUser()
    }
}
