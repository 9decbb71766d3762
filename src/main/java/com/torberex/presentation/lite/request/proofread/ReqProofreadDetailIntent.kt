/*
 * Defines the closed set of user and lifecycle events for a proofread request detail screen, each
 * a subtype of ViewIntent carrying at most the data its handler needs. Because the interface is
 * sealed, an exhaustive when over it must be updated whenever a subtype is added.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.lite.UserProofreadResultUiModel
import kotlin.jvm.JvmInline

sealed interface ReqProofreadDetailIntent : ViewIntent {
    data object BackPressed : ReqProofreadDetailIntent
    data object Refresh : ReqProofreadDetailIntent
    /**
     * Each single-field event is a JVM inline value class; when it is passed around as
     * ReqProofreadDetailIntent it is boxed, since the interface type needs an object.
     */
    @JvmInline value class Load(val id: Long) : ReqProofreadDetailIntent
    @JvmInline value class TtsButtonClicked(val item: UserProofreadResultUiModel) : ReqProofreadDetailIntent
    @JvmInline value class PointSelected(val position: Int) : ReqProofreadDetailIntent
    @JvmInline value class SentenceSwitchToggled(val isChecked: Boolean) : ReqProofreadDetailIntent
    @JvmInline value class SelectProofreadButtonClicked(val item: UserProofreadResultUiModel) : ReqProofreadDetailIntent
    @JvmInline value class BlockUserSelected(val userId: Long) : ReqProofreadDetailIntent
    /**
     * Carries the same payload type as BlockUserSelected, so a handler can tell the two apart only
     * by their class, not by their data.
     */
    @JvmInline value class BlockUserConfirmed(val userId: Long) : ReqProofreadDetailIntent
    @JvmInline value class BlockContentSelected(val contentId: Long) : ReqProofreadDetailIntent
    @JvmInline value class ReportProofreadItemButtonClicked(val item: UserProofreadResultUiModel) : ReqProofreadDetailIntent
    @JvmInline value class ProofreadItemReportHistoryButtonClicked(val item: UserProofreadResultUiModel) : ReqProofreadDetailIntent
    @JvmInline value class CopyButtonClicked(val item: UserProofreadResultUiModel) : ReqProofreadDetailIntent
    @JvmInline value class ShareButtonClicked(val item: UserProofreadResultUiModel) : ReqProofreadDetailIntent
    /**
     * A data class rather than a value class because a value class may wrap only one property, and
     * this event needs two ids.
     */
    data class SelectionConfirmClicked(val requestId: Long, val responseId: Long) : ReqProofreadDetailIntent
    data object CommentButtonClicked : ReqProofreadDetailIntent
    @JvmInline value class CommentInputChanged(val input: String) : ReqProofreadDetailIntent
    data object CommentSendButtonClicked : ReqProofreadDetailIntent
    @JvmInline value class ReportCommentClicked(val comment: Comment) : ReqProofreadDetailIntent
    @JvmInline value class DeleteCommentClicked(val comment: Comment) : ReqProofreadDetailIntent
    data object ViewReportHistoryButtonClicked : ReqProofreadDetailIntent
    data object ResendRequestClicked : ReqProofreadDetailIntent
    data object ReportComplete : ReqProofreadDetailIntent
}
