/*
 * User actions on the FAQ screen: a reload request, and a row tap that carries the row's position.
 */
package com.torberex.presentation.setting.screen.faqs

import com.torberex.core.mvi.ViewIntent

sealed interface FaqsIntent : ViewIntent {
    data object OnRefresh : FaqsIntent
    @JvmInline
    value class OnClickFaqItem(val position: Int) : FaqsIntent
}
