/*
 * Binds the header of a lite archive item from the model returned by headerUiModel. That model
 * drives the status, author profile, language pair, date, secret marker and point tag views. The
 * status text comes from the private statusMessage function, which picks the wording by feed
 * subtype. Profile views are shown only when the model carries user info.
 */
package com.torberex.presentation.archive.binding

import android.view.View
import androidx.core.view.isVisible
import com.torberex.domain.model.archive.LiteFeed
import com.torberex.domain.model.archive.LiteParticipateFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.databinding.LayoutArchiveLiteHeaderBinding
import com.torberex.presentation.archive.mapper.headerUiModel
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.lite.statusTextForParticipation
import com.torberex.presentation.common.lite.statusTextForProofreadRequest
import com.torberex.presentation.common.lite.statusTextForTranslationRequest
import com.torberex.presentation.common.model.ProfileUiModel

fun LayoutArchiveLiteHeaderBinding.bind(
    item: LiteFeed,
    onProfileClicked: (userId: Long) -> Unit
) {
    // Passing item::statusMessage as a bound reference means the status text is always worked out
    // for this same item.
    val uiModel = item.headerUiModel(item::statusMessage)

    tvStatus.text = uiModel.status

    with(uiModel.profile) {
        if (this is ProfileUiModel.UserInfo) {
            ivProfile.apply {
                visibility = View.VISIBLE
                circularProfile(photoUrl)
                setOnClickListener {
                    onProfileClicked.invoke(userId)
                }
            }
            tvUserName.apply {
                visibility = View.VISIBLE
                text = userName
            }
        } else {
            ivProfile.visibility = View.GONE
            tvUserName.visibility = View.GONE
        }
    }

    // language
    tvLanguageFrom.text = uiModel.languageInfo.from.proOrigin
    tvLanguageTo.text = uiModel.languageInfo.to.proOrigin
    // The arrow appears only when the target language text is non-empty; a feed with no target
    // language shows just the source label.
    ivArrow.isVisible = uiModel.languageInfo.to.proOrigin.isNotEmpty()
    // date
    tvCreatedDate.text = uiModel.createDate
    ivSecret.isVisible = uiModel.isSecret
    // p point
    with(tvRequestPoint) {
        text = uiModel.pointTag.pointText
        setBackgroundResource(uiModel.pointTag.background)
    }
}

/**
 * Request feeds get a status text that also takes their response count. Participation feeds pass
 * true instead. This is an expression when with no else branch, so it must cover every LiteFeed
 * subtype, and a new subtype has to be added here.
 */
private fun LiteFeed.statusMessage() = when (this) {
    is LiteTranslationFeed.LiteTrRequestFeed -> statusTextForTranslationRequest(
        status,
        responses.size
    )
    is LiteProofreadFeed.LitePfRequestFeed -> statusTextForProofreadRequest(
        status,
        responses.size
    )
    is LiteParticipateFeed -> statusTextForParticipation(
        status,
        true
    )
}
