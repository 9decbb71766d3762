/*
 * Defines the closed set of events that can be sent as ViewIntent values to this screen's handler.
 * Parameterless actions are singleton data objects, and actions that need data carry the id, text,
 * position, Comment or result item the handler acts on.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.lite.UserTranslateResultUiModel

/**
 * Being sealed, all cases live in this file, so an exhaustive when over it needs no else branch,
 * and a new case must be handled by every such when.
 */
sealed interface ReqTranslationDetailIntent : ViewIntent {
    /**
     * Value classes hold exactly one property and are boxed when used as
     * ReqTranslationDetailIntent; equality still compares the wrapped value.
     */
    @JvmInline
    value class Refresh(val id: Long) : ReqTranslationDetailIntent
    data object BackPressedClicked : ReqTranslationDetailIntent
    data object CommendSubmitClicked : ReqTranslationDetailIntent
    data object CommentLayoutClicked : ReqTranslationDetailIntent
    data object MachineTranslateHeaderClicked : ReqTranslationDetailIntent
    data object MachineTranslateLikeClicked : ReqTranslationDetailIntent
    data object CloseMachineTranslateClicked : ReqTranslationDetailIntent
    /**
     * The only multi-field case; data class equality compares both id and translateId.
     */
    data class SelectTranslation(val id: Long, val translateId: Long) : ReqTranslationDetailIntent
    data object ReportHistoryClicked : ReqTranslationDetailIntent
    data object ResendRequestClicked : ReqTranslationDetailIntent
    data object ReportComplete : ReqTranslationDetailIntent
    @JvmInline
    value class SelectedPoint(val position: Int) : ReqTranslationDetailIntent
    @JvmInline
    value class CommentTextChanged(val text: String) : ReqTranslationDetailIntent
    @JvmInline
    value class SelectBlockContents(val targetItemId: Long) : ReqTranslationDetailIntent
    @JvmInline
    value class SelectBlockUser(val targetUserId: Long) : ReqTranslationDetailIntent
    @JvmInline
    value class BlockUserConfirmed(val targetUserId: Long) : ReqTranslationDetailIntent
    /**
     * Carries the whole Comment rather than an id, so the handler receives the full object.
     */
    @JvmInline
    value class DeleteCommentClicked(val comment: Comment) : ReqTranslationDetailIntent
    @JvmInline
    value class ReportCommentClicked(val comment: Comment) : ReqTranslationDetailIntent
    data object UserTranslateRecommendClicked : ReqTranslationDetailIntent
    /**
     * These intents all wrap the same UserTranslateResultUiModel, so the intent's class alone
     * tells the handler which action to take on that item.
     */
    @JvmInline
    value class SelectionButtonClicked(val item: UserTranslateResultUiModel) : ReqTranslationDetailIntent
    @JvmInline
    value class UserTranslateSpeechClicked(val item: UserTranslateResultUiModel) : ReqTranslationDetailIntent
    @JvmInline
    value class UserTranslateShareClicked(val item: UserTranslateResultUiModel) : ReqTranslationDetailIntent
    @JvmInline
    value class UserTranslateCopyClicked(val item: UserTranslateResultUiModel) : ReqTranslationDetailIntent
    @JvmInline
    value class UserTranslateReportClicked(val item: UserTranslateResultUiModel) : ReqTranslationDetailIntent
    @JvmInline
    value class UserTranslateReportHistoryClicked(val item: UserTranslateResultUiModel) : ReqTranslationDetailIntent
    data object CloseBlindClicked : ReqTranslationDetailIntent
}
