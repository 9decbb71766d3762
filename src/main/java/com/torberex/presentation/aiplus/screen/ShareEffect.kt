/*
 * Effect factory that wraps the given message in AiPlusHomeEffect.Share each time it is invoked.
 */
package com.torberex.presentation.aiplus.screen

internal class ShareEffect(
    private val message: String
): () -> AiPlusHomeEffect {
    override fun invoke(): AiPlusHomeEffect {
        return AiPlusHomeEffect.Share(message)
    }
}
