/*
 * Defines every intent the AI Plus home screen can dispatch to its view model. Intents without
 * arguments are data objects, and those carrying a string are value classes.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.core.mvi.ViewIntent

sealed interface AiPlusHomeIntent : ViewIntent {
    data object SetUp : AiPlusHomeIntent
    data object Reset : AiPlusHomeIntent
    data object OnSwapLanguage : AiPlusHomeIntent
    data object OnChangedLanguage : AiPlusHomeIntent
    data object OnClickPaste : AiPlusHomeIntent
    data object OnClickNewRequest : AiPlusHomeIntent
    data object OnClickRequestAiPlusTr : AiPlusHomeIntent
    data object OnClickRequestAiPlus : AiPlusHomeIntent
    data object OnClickShare : AiPlusHomeIntent
    data object OnClickHelp : AiPlusHomeIntent

    @JvmInline
    value class Refresh(val value: String) : AiPlusHomeIntent

    @JvmInline
    value class ResetInput(val value: String) : AiPlusHomeIntent

    @JvmInline
    value class OnChangedInputText(val value: String) : AiPlusHomeIntent

    @JvmInline
    value class OnClickTextCopy(val value: String) : AiPlusHomeIntent

    @JvmInline
    value class OnSelectedDocType(val value: String) : AiPlusHomeIntent
}
