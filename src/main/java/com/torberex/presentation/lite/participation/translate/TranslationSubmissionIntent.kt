/*
 * Lists the user actions the translation submission screen sends as MVI intents. Actions without
 * data are singleton objects, single-value actions are inline value classes, and Setup carries two
 * ids.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.lite.MachineTranslateResultUiModel

sealed interface TranslationSubmissionIntent : ViewIntent {
    data class Setup(
        val id: Long,
        val mtId: Long
    ) : TranslationSubmissionIntent

    data object BackPressedClicked : TranslationSubmissionIntent

    /**
     * Kept apart from BackPressedClicked so a handler can tell a back press from a confirmed pop.
     */
    data object PopBackConfirm : TranslationSubmissionIntent

    data object SubmitButtonClicked : TranslationSubmissionIntent

    data object EditTranslationClicked : TranslationSubmissionIntent

    data object EditMemoClicked : TranslationSubmissionIntent

    data object CloseMachineTranslateClicked : TranslationSubmissionIntent

    data object MachineTranslateHeaderClicked : TranslationSubmissionIntent

    data object InputConfirmButtonClicked : TranslationSubmissionIntent

    data object ConfirmTranslateSimilaritySubmitClicked : TranslationSubmissionIntent

    /**
     * These value classes are boxed whenever they are handled as TranslationSubmissionIntent.
     */
    @JvmInline
    value class MachineTranslateLikeClicked(val mtResult: MachineTranslateResultUiModel) : TranslationSubmissionIntent

    @JvmInline
    value class InputTextChange(val text: String) : TranslationSubmissionIntent

    @JvmInline
    value class UseMachineTranslationClicked(val mtId: Long) : TranslationSubmissionIntent

    @JvmInline
    value class UsingMpteConfirmButtonClicked(val mtId: Long) : TranslationSubmissionIntent
}
