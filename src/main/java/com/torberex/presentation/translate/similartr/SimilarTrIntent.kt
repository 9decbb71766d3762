/*
 * Screen intents: Setup wraps the incoming request argument in an inline value class; the other
 * two carry no data.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface SimilarTrIntent : ViewIntent {
    @JvmInline
    value class Setup(val value: LiteRequestArgument) : SimilarTrIntent
    data object RequestBtnClicked : SimilarTrIntent
    data object RequestConfirm : SimilarTrIntent
}
