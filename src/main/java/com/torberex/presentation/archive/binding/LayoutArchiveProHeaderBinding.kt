/*
 * Binds the header of a pro archive item from headerUiModel: status, progress bar, optional due
 * date, estimated cost, author profile, language pair and creation date. The due date group and
 * the profile group are each shown or hidden as a whole, after their child views are filled.
 */
package com.torberex.presentation.archive.binding

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torberex.domain.model.archive.ProFeed
import com.torberex.presentation.archive.databinding.LayoutArchiveProHeaderBinding
import com.torberex.presentation.archive.mapper.headerUiModel
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.common.pro.ProDeadLine
import com.torberex.presentation.common.pro.bind

fun LayoutArchiveProHeaderBinding.bind(
    item: ProFeed,
    onProfileClicked: (userId: Long) -> Unit
) {
    val uiModel = item.headerUiModel()
    tvStatus.text = uiModel.status

    pbPro.bind(uiModel.progressBar)

    // Only a DeadLine carries an icon, a date and a color. NoDeadLine leaves these views untouched
    // because the group is hidden just below.
    when (val dueDate = uiModel.deadLine) {
        is ProDeadLine.DeadLine -> {
            ivDeadlineIcon.setImageResource(dueDate.icon)
            tvProDueDate.run {
                text = dueDate.date
                // textColor is a color resource id, so it is resolved through the root view's
                // context.
                setTextColor(ContextCompat.getColor(this@bind.root.context, dueDate.textColor))
            }
        }
        is ProDeadLine.NoDeadLine -> {}
    }
    groupDueDate.isVisible = uiModel.deadLine !is ProDeadLine.NoDeadLine

    // tr info
    tvProEstimatedCost.text = uiModel.estimatedCost
    with(uiModel.profile) {
        if (this is ProfileUiModel.UserInfo) {
            ivProfile.apply {
                circularProfile(photoUrl)
                setOnClickListener {
                    onProfileClicked.invoke(userId)
                }
            }
            tvUserName.text = userName
        }
    }
    // Visibility comes from the profile model's isVisible(), not from the UserInfo check above, so
    // the two must agree for a shown group to have content.
    groupProfile.isVisible = uiModel.profile.isVisible()

    // language
    run {
        tvLanguageFrom.text = uiModel.languagePair.from.proOrigin
        tvLanguageTo.text = uiModel.languagePair.to.proOrigin
        ivArrow.isVisible = uiModel.languagePair.to.proOrigin.isNotEmpty()
    }
    tvCreateDate.text = uiModel.createdDate
}
