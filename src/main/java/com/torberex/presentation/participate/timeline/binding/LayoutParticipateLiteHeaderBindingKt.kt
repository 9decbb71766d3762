/*
 * Fills the lite feed header from a LiteFeed. The feed is mapped once into a header model, and
 * every view is set from that model: status, author profile, language pair, creation date, secret
 * marker and request point tag. Taps on the avatar report the author's user id.
 */
package com.torberex.presentation.participate.timeline.binding

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torberex.domain.model.archive.LiteFeed
import com.torberex.presentation.archive.mapper.headerUiModel
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.participate.databinding.LayoutParticipateLiteHeaderBinding

fun LayoutParticipateLiteHeaderBinding.bind(
    item: LiteFeed,
    onProfileClicked: (Long) -> Unit
) {
    val headerUiModel = item.headerUiModel()
    tvStatus.text = headerUiModel.status

    // Both branches set visibility, so a recycled header never keeps the previous item's avatar or
    // name. Any profile that is not UserInfo hides both views.
    when (val profile = headerUiModel.profile) {
        is ProfileUiModel.UserInfo -> {
            ivProfile.isVisible = true
            ivProfile.circularProfile(profile.photoUrl)
            // The listener captures this item's userId, so it replaces any listener left from an
            // earlier bind.
            ivProfile.setOnClickListener { onProfileClicked(profile.userId) }

            tvUserName.isVisible = true
            tvUserName.text = profile.userName
        }

        else -> {
            ivProfile.isGone = true
            tvUserName.isGone = true
        }
    }

    tvLanguageFrom.text = headerUiModel.languageInfo.from.proOrigin
    tvLanguageTo.text = headerUiModel.languageInfo.to.proOrigin
    // The arrow appears only when there is a target language to point to. When the target label is
    // empty, the source label stands alone.
    ivArrow.isVisible = headerUiModel.languageInfo.to.proOrigin.isNotEmpty()
    tvCreatedDate.text = headerUiModel.createDate
    ivSecret.isVisible = headerUiModel.isSecret
    tvRequestPoint.text = headerUiModel.pointTag.pointText
    // The point tag supplies both the label text and a drawable resource id for the badge
    // background.
    tvRequestPoint.setBackgroundResource(headerUiModel.pointTag.background)
}
