/*
 * Defines the closed set of user actions that the proofread detail screen can send as ViewIntent
 * values. Each action with one payload is an inline value class wrapping a single id, comment,
 * text or result item. Each action with no payload is a data object, so it is one shared instance
 * with a readable toString. Because the interface is sealed, a when over it can be exhaustive
 * without an else branch.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.lite.UserProofreadResultUiModel

sealed interface PartProofreadDetailIntent : ViewIntent {
    /**
     * Carries the request id as a Long, and as a value class it must keep exactly one property.
     */
    @JvmInline
    value class SetUp(val reqId: Long) : PartProofreadDetailIntent

    @JvmInline
    value class UserProofreadReportClicked(val item: UserProofreadResultUiModel) :
        PartProofreadDetailIntent

    @JvmInline
    value class UserProofreadReportHistoryClicked(val item: UserProofreadResultUiModel) :
        PartProofreadDetailIntent

    @JvmInline
    value class UserEditProofreadClicked(val item: UserProofreadResultUiModel) :
        PartProofreadDetailIntent

    @JvmInline
    value class CopyButtonClicked(val item: UserProofreadResultUiModel) : PartProofreadDetailIntent

    @JvmInline
    value class ShareButtonClicked(val item: UserProofreadResultUiModel) :
        PartProofreadDetailIntent

    @JvmInline
    value class TtsButtonClicked(val item: UserProofreadResultUiModel) : PartProofreadDetailIntent

    data object RequestReportButtonClicked : PartProofreadDetailIntent

    @JvmInline
    value class ReportCommentClicked(val comment: Comment) : PartProofreadDetailIntent

    data object ReportComplete : PartProofreadDetailIntent

    data object ReportHistoryClicked : PartProofreadDetailIntent
    data object CommentLayoutClicked : PartProofreadDetailIntent
    data object ProofreadLayoutClicked : PartProofreadDetailIntent
    data object ClearBlindClicked : PartProofreadDetailIntent
    data object Refresh : PartProofreadDetailIntent

    //유저 차단
    @JvmInline
    value class SelectBlockUser(val targetUserId: Long) : PartProofreadDetailIntent
    /**
     * SelectBlockUser and SelectBlockContents both wrap a Long id, but as distinct types they
     * cannot be confused in a when branch.
     */
    @JvmInline
    value class SelectBlockContents(val targetItemId: Long) : PartProofreadDetailIntent
    @JvmInline
    value class BlockUserConfirmed(val targetUserId: Long) : PartProofreadDetailIntent

    //댓글
    @JvmInline
    value class CommentTextChanged(val comment: String) : PartProofreadDetailIntent
    /**
     * Unlike CommentTextChanged, this action carries no text of its own.
     */
    data object CommentSubmitClicked : PartProofreadDetailIntent
    @JvmInline
    value class DeleteCommentClicked(val comment: Comment) : PartProofreadDetailIntent
}
