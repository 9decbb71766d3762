/*
 * Stateless effect factory that returns AiPlusHomeEffect.ShowAiPlusGuide on every call.
 */
package com.torberex.presentation.aiplus.screen

internal object ShowAiPlusGuideEffect: () -> AiPlusHomeEffect {
    override fun invoke(): AiPlusHomeEffect {
        return AiPlusHomeEffect.ShowAiPlusGuide
    }
}
