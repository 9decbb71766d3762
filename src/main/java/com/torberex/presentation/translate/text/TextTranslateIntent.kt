/*
 * Declares every event a text-translation screen can send to its handler as a ViewIntent. Events
 * that carry no data are data objects, and events that carry data are inline value classes
 * wrapping exactly one value. Because the interface is sealed, a when over it can be exhaustive
 * without an else branch.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.tts.TtsPlayer

sealed interface TextTranslateIntent : ViewIntent {
    /**
     * When passed around as TextTranslateIntent, this value class is boxed, so inlining saves an
     * allocation only where the concrete type is used directly.
     */
    @JvmInline
    value class OnKeyboardVisibilityChanged(val value: Boolean) : TextTranslateIntent

    data object OnClickFullScreen : TextTranslateIntent

    data object OnClickDone : TextTranslateIntent

    data object OnClickShare : TextTranslateIntent

    data object OnNavigateBack : TextTranslateIntent

    @JvmInline
    value class OnClickLanguage(val value: ClickFrom) : TextTranslateIntent

    data object OnClickSwapLanguage : TextTranslateIntent

    @JvmInline
    value class OnClickTtsPlayer(val value: ClickFrom) : TextTranslateIntent

    @JvmInline
    value class InputChanged(val value: String) : TextTranslateIntent

    @JvmInline
    value class OnClickRomanize(val value: ClickFrom) : TextTranslateIntent

    data object OnInitializeTtsPlayer : TextTranslateIntent

    data object OnStopTtsPlayer : TextTranslateIntent

    data object OnShutdownTtsPlayer : TextTranslateIntent

    /**
     * Wraps the TtsPlayer.Error as given, unlike the other player intents, which carry a ClickFrom
     * or nothing.
     */
    @JvmInline
    value class OnTTsError(val value: TtsPlayer.Error) : TextTranslateIntent

    data object OnClearInput : TextTranslateIntent

    data object OnClickPasteClipboard : TextTranslateIntent

    @JvmInline
    value class OnClickCopy(val value: ClickFrom) : TextTranslateIntent

    @JvmInline
    value class OnSelectTone(val value: Int) : TextTranslateIntent

    @JvmInline
    value class OnClickSimilarTranslateItem(val value: Long) : TextTranslateIntent

    @JvmInline
    value class OnClickCopySimilarTranslate(val value: Long) : TextTranslateIntent

    data object OnClickMoreSimilarTr : TextTranslateIntent

    data object OnClickBookmark : TextTranslateIntent

    data object OnClickStopTranslating : TextTranslateIntent

    data object OnClickRefresh : TextTranslateIntent

    data object OnClickRequest : TextTranslateIntent

    data object OnClickOtherMt : TextTranslateIntent

    data object RequestConfirm : TextTranslateIntent
}
