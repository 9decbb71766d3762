/*
 * Stateless effect factory that returns AiPlusHomeEffect.ShowRequestNewDialog on every call.
 */
package com.torberex.presentation.aiplus.screen

internal object ShowRequestNewDialogEffect: () -> AiPlusHomeEffect {
    override fun invoke(): AiPlusHomeEffect {
        return AiPlusHomeEffect.ShowRequestNewDialog
    }
}
