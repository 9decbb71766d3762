/*
 * Builds the footer for a pro archive feed item: participant photos, a prompt text and an action
 * button. Each part is shown or blanked depending on whether the feed is a request or a
 * participation and on its current status. footerUiModel combines the helpers below, and the
 * visibility checks decide whether their output is used. The result reuses the lite footer type,
 * and all displayed strings come from LangSet keys.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.domain.model.archive.ProFeed
import com.torberex.domain.model.archive.ProParticipateFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.archive.ProRequestFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.domain.model.pro.ProStatus.ProParticipateStatus
import com.torberex.domain.model.pro.ProStatus.ProRequestStatus
import com.torberex.presentation.archive.model.FeedActionButton
import com.torberex.presentation.archive.model.LiteFooterUiModel
import com.torberex.presentation.archive.model.ParticipantsPhotoUiModel
import com.torberex.presentation.common.langset.LangSet

fun ProFeed.footerUiModel(): LiteFooterUiModel {
    // Photos appear only for requests at ArrivedEstimate. Among the assignees, only those with
    // Estimated status whose user and photo URL are both present contribute, so the list can be
    // shorter than the assignee count.
    val participants = if (this.visibleParticipants()) {
        assignees.filter {
            it.status == ProAssigneeStatus.Estimated
        }.mapNotNull {
            it.user?.photoUrl
        }
    } else {
        emptyList()
    }

    return LiteFooterUiModel(
        participantPhotos = ParticipantsPhotoUiModel(participants),
        responseContent = if (visibleResponseContent()) {
            responseContent()
        } else {
            ""
        },
        actionButton = FeedActionButton(
            isVisible = visibleActionButton(),
            text = when (this) {
                is ProRequestFeed -> {
                    LangSet.get("select")
                }

                is ProParticipateFeed -> {
                    if (this.isOpenApi) {
                        LangSet.get("oa_accept")
                    } else {
                        LangSet.get("dt_estimate_send")
                    }
                }
            }
        )
    )
}

/**
 * Any participation feed returns false, whatever its status.
 */
fun ProFeed.visibleParticipants(): Boolean {
    return if (this is ProRequestFeed) {
        status == ProRequestStatus.ArrivedEstimate
    } else {
        false
    }
}

private fun ProFeed.visibleResponseContent(): Boolean {
    return when (this) {
        is ProRequestFeed -> {
            listOf(
                ProRequestStatus.ArrivedEstimate,
                ProRequestStatus.ResponseRegistered,
                ProRequestStatus.ModificationRegistered,
                ProRequestStatus.Expired,
            ).contains(this.status)
        }

        is ProParticipateFeed -> {
            listOf(
                ProParticipateStatus.NewRequest,
                ProParticipateStatus.Responding,
                ProParticipateStatus.ArrivedRequestForModifying,
                ProParticipateStatus.Expired,
            ).contains(this.status)
        }
    }
}

/**
 * The content starts empty and at most one branch overwrites it. A feed that is neither a
 * translation nor a proofread feed, or a status with no prompt, leaves it empty. For example, a
 * translation request at ModificationRegistered gets the tr_approve text, and an expired
 * participation gets pro_exp_decing.
 */
fun ProFeed.responseContent(): String {
    var content = ""

    when (this) {
        is ProRequestFeed -> {
            if (status == ProRequestStatus.ResponseRegistered || status == ProRequestStatus.ModificationRegistered) {
                if (this is ProTranslationFeed) {
                    content = LangSet.get("tr_approve")

                } else if (this is ProProofreadFeed) {
                    content = LangSet.get("prf_plz_approve")
                }
            } else if (status == ProRequestStatus.Expired) {
                content = LangSet.get("pro_exp_decide")
            }
        }

        is ProParticipateFeed -> {
            if (status == ProParticipateStatus.Responding) {
                if (this is ProTranslationFeed) {
                    content = LangSet.get("tr_regist_plz")

                } else if (this is ProProofreadFeed) {
                    content = LangSet.get("ppf_regist_plz")
                }
            } else if (status == ProParticipateStatus.ArrivedRequestForModifying) {
                if (this is ProTranslationFeed) {
                    content = LangSet.get("edit_tr_plz")

                } else if (this is ProProofreadFeed) {
                    content = LangSet.get("edit_ppf_plz")
                }
            } else if (status == ProParticipateStatus.Expired) {
                content = LangSet.get("pro_exp_decing")
            }
        }
    }

    return content
}

/**
 * The button shows only at ArrivedEstimate for requests and at NewRequest for participations,
 * matching the select and estimate/accept labels chosen in footerUiModel.
 */
private fun ProFeed.visibleActionButton(): Boolean {
    return when (this) {
        is ProRequestFeed -> {
            status == ProRequestStatus.ArrivedEstimate
        }

        is ProParticipateFeed -> {
            status == ProParticipateStatus.NewRequest
        }
    }
}
