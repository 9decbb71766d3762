/*
 * Defines the set of user actions a long-translation detail screen can send, each as a ViewIntent
 * subtype. Actions without data are data objects, while actions that carry one value are inline
 * value classes around a result model, comment, id or text.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.lite.MachineTranslateResultUiModel
import com.torberex.presentation.lite.UserTranslateResultUiModel
import kotlin.jvm.JvmInline

/**
 * The interface is not sealed, so a when over it cannot be exhaustive and needs an else branch.
 */
interface PartLongTranslationDetailIntent : ViewIntent {
    data object BackPressedClicked : PartLongTranslationDetailIntent

    /**
     * Because intents are passed as the interface type, an instance of this value class is boxed
     * rather than inlined.
     */
    @JvmInline
    value class UserTranslateReportClicked(val item: UserTranslateResultUiModel) :
        PartLongTranslationDetailIntent

    /**
     * This is a data class because it carries two ids, longTrId and visibleTrId, while a value
     * class holds only one property.
     */
    data class Refresh(val longTrId: Long, val visibleTrId: Long) : PartLongTranslationDetailIntent

    @JvmInline
    value class UserTranslateRecommendClicked(val item: UserTranslateResultUiModel) :
        PartLongTranslationDetailIntent

    @JvmInline
    value class UserTranslateSpeechClicked(val item: UserTranslateResultUiModel) :
        PartLongTranslationDetailIntent

    @JvmInline
    value class UserTranslateCopyClicked(val item: UserTranslateResultUiModel) :
        PartLongTranslationDetailIntent

    @JvmInline
    value class UserTranslateShareClicked(val item: UserTranslateResultUiModel) :
        PartLongTranslationDetailIntent

    @JvmInline
    value class UserTranslateReportHistoryClicked(val item: UserTranslateResultUiModel) :
        PartLongTranslationDetailIntent

    data object MachineTranslateHeaderClicked : PartLongTranslationDetailIntent

    data object CloseMachineTranslateClicked : PartLongTranslationDetailIntent

    @JvmInline
    value class MachineTranslateLikeClicked(
        val mtResult: MachineTranslateResultUiModel
    ) : PartLongTranslationDetailIntent

    /**
     * Unlike MachineTranslateLikeClicked, which carries the whole result model, this intent
     * carries only the machine translation's id.
     */
    @JvmInline
    value class UseMachineTranslationClicked(val mtId: Long) : PartLongTranslationDetailIntent

    data object CloseBlindClicked : PartLongTranslationDetailIntent

    data object ReportSelectClicked : PartLongTranslationDetailIntent

    data object ReportHistoryClicked : PartLongTranslationDetailIntent

    data object ReportComplete : PartLongTranslationDetailIntent

    data object SliderLeftClicked : PartLongTranslationDetailIntent

    data object SliderRightClicked : PartLongTranslationDetailIntent

    @JvmInline
    value class CommentTextChanged(val text: String) : PartLongTranslationDetailIntent

    data object CommentLayoutClicked : PartLongTranslationDetailIntent

    /**
     * This intent has no payload; CommentTextChanged is the only intent here that carries comment
     * text.
     */
    data object CommendSubmitClicked : PartLongTranslationDetailIntent

    @JvmInline
    value class BlockUserConfirmed(val targetUserId: Long) : PartLongTranslationDetailIntent

    @JvmInline
    value class DeleteCommentClicked(val comment: Comment) : PartLongTranslationDetailIntent

    @JvmInline
    value class ReportCommentClicked(val comment: Comment) : PartLongTranslationDetailIntent

    /**
     * This intent carries a user id, while SelectBlockContents below carries an item id.
     */
    @JvmInline
    value class SelectBlockUser(val targetUserId: Long) : PartLongTranslationDetailIntent

    @JvmInline
    value class SelectBlockContents(val targetItemId: Long) : PartLongTranslationDetailIntent

    data object TranslateLayoutClicked : PartLongTranslationDetailIntent

}
