/*
 * One-shot MVI effects for the AI+ home screen: share or copy a string, or show the guide, a
 * dialog, an alert or login.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.core.mvi.ViewEffect

sealed interface AiPlusHomeEffect: ViewEffect {
    @JvmInline
    value class Share(val message: String): AiPlusHomeEffect

    @JvmInline
    value class TextCopy(val target: String): AiPlusHomeEffect

    data object ShowAiPlusGuide: AiPlusHomeEffect

    data object ShowRequestNewDialog: AiPlusHomeEffect
    data object ShowRequestLimitAlert: AiPlusHomeEffect
    data object NavigateToLogin: AiPlusHomeEffect
}
