/*
 * Declares every user action the translation detail screen can send as one sealed ViewIntent
 * hierarchy, so a `when` over it can be checked for exhaustiveness. Actions without data are
 * singleton data objects. Actions with data are inline value classes wrapping exactly one value:
 * an id, a flag, text, a Comment or a UI model.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel

/**
 * Being sealed, no new intent can be added outside this package and module, so any handler's
 * `when` must grow with each new entry here.
 */
sealed interface PartTranslationDetailIntent : ViewIntent {
    data object BackPressedClicked : PartTranslationDetailIntent
    data object ReportButtonClicked : PartTranslationDetailIntent
    data object CommentLayoutClicked : PartTranslationDetailIntent
    data object CloseBlindClicked : PartTranslationDetailIntent
    data object ReportComplete : PartTranslationDetailIntent
    /**
     * A value class can hold only one property, which is why each intent with data wraps a single
     * value.
     */
    @JvmInline value class Refresh(val id: Long) : PartTranslationDetailIntent

    @JvmInline value class OnChangeContentTranslateLayoutVisibility(val isKeyboardVisible: Boolean) : PartTranslationDetailIntent
    @JvmInline value class DeleteCommentClicked(val comment: Comment) : PartTranslationDetailIntent
    @JvmInline value class ReportCommentClicked(val comment: Comment) : PartTranslationDetailIntent
    /**
     * Selecting a user to block and confirming the block are separate intents that carry the same
     * kind of user id.
     */
    @JvmInline value class SelectBlockUser(val targetUserId: Long) : PartTranslationDetailIntent
    @JvmInline value class SelectBlockContents(val targetItemId: Long) : PartTranslationDetailIntent
    @JvmInline value class BlockUserConfirmed(val targetUserId: Long) : PartTranslationDetailIntent

    /**
     * Carries no payload; among these intents, comment text is supplied only through
     * CommentTextChanged.
     */
    data object CommentSubmitClicked : PartTranslationDetailIntent

    @JvmInline value class CommentTextChanged(val text: String) : PartTranslationDetailIntent

    /**
     * Each user-translation action wraps the whole UI model rather than an id, so handlers receive
     * the item as it was displayed.
     */
    @JvmInline value class UserTranslateSpeechClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    @JvmInline value class UserTranslateEditClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    @JvmInline value class UserTranslateCopyClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    @JvmInline value class UserTranslateShareClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    @JvmInline value class UserTranslateReportClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    @JvmInline value class UserTranslateReportHistoryClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    @JvmInline value class UserTranslateRecommendClicked(val item: UserTranslateResultUiModel) : PartTranslationDetailIntent

    // MT
    @JvmInline value class MachineTranslateLikeClicked(val mtResult: MachineTranslateResultUiModel) : PartTranslationDetailIntent

    /**
     * Unlike MachineTranslateLikeClicked, this carries only the machine translation id.
     */
    @JvmInline value class UseMachineTranslationClicked(val mtId: Long) : PartTranslationDetailIntent

    // Audio Transcription
    data object AudioTranscriptionEditClicked : PartTranslationDetailIntent

    /**
     * Carries no text; transcription text is supplied only through AudioTranscriptionTextChanged.
     */
    data object AudioTranscriptionSubmitClicked : PartTranslationDetailIntent

    @JvmInline value class AudioTranscriptionTextChanged(val text: String) : PartTranslationDetailIntent

    // Other
    data object TranslateLayoutClicked : PartTranslationDetailIntent

    data object MachineTranslateHeaderClicked : PartTranslationDetailIntent

    data object ReportHistoryClicked : PartTranslationDetailIntent

    data object CloseMachineTranslateClicked : PartTranslationDetailIntent
}
