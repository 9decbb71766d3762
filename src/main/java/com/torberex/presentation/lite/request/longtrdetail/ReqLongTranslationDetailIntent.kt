/*
 * Lists the user intents for the detail screen: reloading a request by its id, or switching how
 * its translation blocks are listed.
 */
package com.torberex.presentation.lite.request.longtrdetail

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.lite.LongTranslateListType

sealed interface ReqLongTranslationDetailIntent : ViewIntent {

    @JvmInline
    value class Refresh(val id: Long) : ReqLongTranslationDetailIntent

    @JvmInline
    value class ListTypeChanged(val type: LongTranslateListType) :
        ReqLongTranslationDetailIntent
}
