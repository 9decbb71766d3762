/*
 * Defines the closed set of events this screen's view can send, one subtype per event, so a Kotlin
 * when over them can be exhaustive.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface OtherMtIntent: ViewIntent {
    @JvmInline
    value class Setup(val value: LiteRequestArgument) : OtherMtIntent

    @JvmInline
    value class OnTrRomanizeClicked(val value: String) : OtherMtIntent

    data object InputRomanizeClicked : OtherMtIntent

    @JvmInline
    value class OnTrTtsClicked(val value: String) : OtherMtIntent

    data object InputTtsClicked : OtherMtIntent

    data object InputCopyClicked : OtherMtIntent

    data object RequestBtnClicked : OtherMtIntent

    data object RequestConfirm : OtherMtIntent

    data object OnTtsPlayDone : OtherMtIntent
}
