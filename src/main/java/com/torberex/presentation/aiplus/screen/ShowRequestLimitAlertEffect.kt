/*
 * Stateless effect factory that returns AiPlusHomeEffect.ShowRequestLimitAlert on every call.
 */
package com.torberex.presentation.aiplus.screen

internal object ShowRequestLimitAlertEffect: () -> AiPlusHomeEffect {
    override fun invoke(): AiPlusHomeEffect {
        return AiPlusHomeEffect.ShowRequestLimitAlert
    }
}
