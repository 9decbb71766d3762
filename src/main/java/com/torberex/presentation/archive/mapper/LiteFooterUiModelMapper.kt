/*
 * Builds footer UI models for lite archive feeds: LiteFooterUiModel for general feeds and
 * LiteProofreadFooterUiModel, with original and diff text, for proofread feeds. Both builders
 * share private helpers that branch on whether the feed is a request or a participation and on its
 * status. These helpers decide whether participant photos show, which photo URLs and response text
 * apply, and whether the action button is visible. The button action is chosen separately, first
 * by canParticipate and then by concrete subtype. Callers can pass their own responseContent
 * lambda; the default uses the private helper.
 */
package com.torberex.presentation.archive.mapper

import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.domain.model.archive.LiteFeed
import com.torberex.domain.model.archive.LiteParticipateFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteRequestFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.domain.model.lite.LiteStatus
import com.torberex.domain.model.request.ParticipantResponse
import com.torberex.presentation.archive.model.FeedActionButton
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.archive.model.LiteFooterUiModel
import com.torberex.presentation.archive.model.LiteProofreadFooterUiModel
import com.torberex.presentation.archive.model.ParticipantsPhotoUiModel
import com.torberex.presentation.common.langset.LangSet

/**
 * Lite
 * Footer 매핑
 */
fun LiteFeed.footerUiModel(
    responseContent: () -> String = {
        this.responseContent()
    }
) : LiteFooterUiModel {
    // Photos are emptied whenever visibleParticipants is false, whatever participantsPhotoUrls
    // would return for the status.
    val photoUiModel = ParticipantsPhotoUiModel(
        photoUrls = if (visibleParticipants())
            participantsPhotoUrls()
        else
            emptyList()
    )

    // The action is built even when the button is hidden, because visibility and action are
    // decided independently.
    return LiteFooterUiModel(
        participantPhotos = photoUiModel,
        responseContent = responseContent(),
        actionButton = FeedActionButton(
            isVisible = visibleActionButton(),
            text = when(this) {
                is LiteRequestFeed -> LangSet["tr_selected"]
                is LiteParticipateFeed -> LangSet["translate"]
            },
            action = if (canParticipate) {
                // canParticipate is checked before the subtype, so a request feed with
                // canParticipate true still gets a submit action rather than select.
                FeedButtonAction.TranslateSubmit(
                    id = this.id
                )
            } else {
                // Only LiteTrRequestFeed gets a select action; any other feed that cannot
                // participate gets a toast instead.
                when (this) {
                    is LiteTranslationFeed.LiteTrRequestFeed -> FeedButtonAction.TranslateSelect(
                        id = this.id
                    )
                    else -> FeedButtonAction.ShowToast(message = LangSet["pass_the_test"])
                }
            }
        )
    )
}

/**
 * Same structure as the general builder, but the text comes out as diffContent next to the feed's
 * own content, and the button uses proofread labels and actions.
 */
fun LiteProofreadFeed.footerUiModel(
    responseContent: () -> String = {
        this.responseContent()
    }
) : LiteProofreadFooterUiModel {
    val photoUiModel = ParticipantsPhotoUiModel(
        photoUrls = if (visibleParticipants())
            participantsPhotoUrls()
        else
            emptyList()
    )

    return LiteProofreadFooterUiModel(
        participantPhotos = photoUiModel,
        originContent = this.content,
        diffContent = responseContent(),
        actionButton = FeedActionButton(
            isVisible = visibleActionButton(),
            text = when(this) {
                is LiteRequestFeed -> LangSet["tr_selected"]
                is LiteParticipateFeed -> LangSet["prf_participate"]
            },
            action = if (canParticipate) {
                FeedButtonAction.ProofreadSubmit(
                    id = this.id
                )
            } else {
                // Only LitePfRequestFeed gets a select action; otherwise the toast about
                // proofreader authorization is shown.
                when (this) {
                    is LiteProofreadFeed.LitePfRequestFeed -> FeedButtonAction.ProofreadSelect(
                        id = this.id
                    )
                    else -> FeedButtonAction.ShowToast(message = LangSet["not_auth_proofreader"])
                }
            }
        )
    )
}

/**
 * Request feeds hide participants while Waiting or Canceled; participation feeds hide them only
 * when Canceled.
 */
private fun LiteFeed.visibleParticipants(): Boolean {
    return when(this) {
        is LiteRequestFeed -> status != LiteStatus.LiteRequestStatus.Waiting &&
                status != LiteStatus.LiteRequestStatus.Canceled
        is LiteParticipateFeed -> status != LiteStatus.LiteParticipateStatus.Canceled
    }
}

/**
 * Requests show every responder when Arrived but only the selected responder when Complete, and
 * none if nothing is selected. Participations show every responder while InProgress or
 * WaitingSelection, and only their own response's photo once Selected or Completed.
 */
private fun LiteFeed.participantsPhotoUrls(): List<String> {
    return when(this) {
        is LiteRequestFeed -> {
            when(status) {
                LiteStatus.LiteRequestStatus.Arrived -> {
                    responses.map { it.user.profilePhotoUrl }
                }
                LiteStatus.LiteRequestStatus.Complete -> {
                    getSelectedResponse()?.let {
                        listOf(it.user.profilePhotoUrl)
                    } ?: emptyList()
                }
                else -> { emptyList() }
            }
        }
        is LiteParticipateFeed -> {
            when(status) {
                LiteStatus.LiteParticipateStatus.InProgress,
                LiteStatus.LiteParticipateStatus.WaitingSelection -> {
                    responses.map { it.user.profilePhotoUrl }
                }
                LiteStatus.LiteParticipateStatus.Selected,
                LiteStatus.LiteParticipateStatus.Completed -> {
                    myResponse?.let {
                        listOf(it.user.profilePhotoUrl)
                    } ?: emptyList()
                }
                else -> { emptyList() }
            }
        }
    }
}

/**
 * Requests expose text only when Complete, taken from the selected response; participations expose
 * their own response from WaitingSelection onward. Every other case yields an empty string.
 */
private fun LiteFeed.responseContent(): String {
    return when(this) {
        is LiteRequestFeed -> {
            when (status) {
                LiteStatus.LiteRequestStatus.Complete -> {
                    getSelectedResponse()?.content ?: ""
                }
                else -> { "" }
            }
        }
        is LiteParticipateFeed -> {
            when (status) {
                LiteStatus.LiteParticipateStatus.WaitingSelection,
                LiteStatus.LiteParticipateStatus.Selected,
                LiteStatus.LiteParticipateStatus.Completed -> {
                    myResponse?.content ?: ""
                }
                else -> { "" }
            }
        }
    }
}

/**
 * A participation in InProgress that already has myResponse hides the button, so the user cannot
 * answer twice.
 */
private fun LiteFeed.visibleActionButton(): Boolean {
    return when(this) {
        is LiteRequestFeed -> status == LiteStatus.LiteRequestStatus.Arrived
        is LiteParticipateFeed -> myResponse == null &&
                status == LiteStatus.LiteParticipateStatus.InProgress
    }
}

/**
 * Returns the first response marked Selected in list order, or null when none is marked.
 */
private fun LiteFeed.getSelectedResponse(): ParticipantResponse? {
    return responses.find { it.selection == LiteSelectionStatus.Selected }
}
