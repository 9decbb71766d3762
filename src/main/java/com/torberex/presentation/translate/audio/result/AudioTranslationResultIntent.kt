/*
 * Defines every user action the audio translation result screen can emit as one closed set of
 * ViewIntent values, so a consumer can match them exhaustively. Actions with one payload are
 * inline value classes, and actions with none are singleton data objects, which compare equal only
 * to themselves and print their own name.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.AudioTrWarningPurpose
import kotlin.jvm.JvmInline

/**
 * Because the interface is sealed, a when over it without an else branch stops compiling once a
 * subtype is added here, which points to each handler that must be updated.
 */
sealed interface AudioTranslationResultIntent : ViewIntent {
    /**
     * Each value class is boxed whenever it is handled as AudioTranslationResultIntent, so the
     * inline form saves no allocation on that path.
     */
    @JvmInline
    value class OnClickLanguage(val clickFrom: ClickFrom) : AudioTranslationResultIntent

    data object OnClickResetRecord : AudioTranslationResultIntent

    @JvmInline
    value class OnClickSimilarTranslateItem(val itemId: Long) : AudioTranslationResultIntent

    @JvmInline
    value class OnClickCopySimilarTranslate(val itemId: Long) : AudioTranslationResultIntent

    data object OnClickCopyTrTextToClipboard : AudioTranslationResultIntent

    data object OnFinishPlaying : AudioTranslationResultIntent

    data object OnClickTrResultFullScreen : AudioTranslationResultIntent

    @JvmInline
    value class OnInputChanged(val input: String) : AudioTranslationResultIntent

    @JvmInline
    value class OnSelectTone(val index: Int) : AudioTranslationResultIntent

    @JvmInline
    value class OnClickRomanize(val clickFrom: ClickFrom) : AudioTranslationResultIntent

    data object OnClickOtherMt : AudioTranslationResultIntent

    data object OnClickShare : AudioTranslationResultIntent

    @JvmInline
    value class OnChangeKeyboardVisibility(val isVisible: Boolean) : AudioTranslationResultIntent

    data object OnClickMoreSimilarTr : AudioTranslationResultIntent

    @JvmInline
    value class OnChangeCurrentPosition(val currentPosition: Float) : AudioTranslationResultIntent

    @JvmInline
    value class OnClearOriginText(val isKeyboardVisible: Boolean) : AudioTranslationResultIntent

    data object OnClickBookmark : AudioTranslationResultIntent

    data object OnClickStopTranslating : AudioTranslationResultIntent

    data object OnClickDone : AudioTranslationResultIntent

    data object OnClickRecordAgain : AudioTranslationResultIntent

    @JvmInline
    value class OnClickAudioTrWarningConfirm(val purpose: AudioTrWarningPurpose) : AudioTranslationResultIntent

    /**
     * The delete and modify warnings each have their own not-again intent, so their checked states
     * arrive separately.
     */
    @JvmInline
    value class OnChangeDeleteWarningDialogNotAgain(val isChecked: Boolean) : AudioTranslationResultIntent

    @JvmInline
    value class OnChangeModifyWarningDialogNotAgain(val isChecked: Boolean) : AudioTranslationResultIntent

    data object OnClickRefresh : AudioTranslationResultIntent

    data object OnClickSwapLanguage : AudioTranslationResultIntent

    data object OnClickRequest : AudioTranslationResultIntent

    data object OnClickRequestConfirm : AudioTranslationResultIntent
}
