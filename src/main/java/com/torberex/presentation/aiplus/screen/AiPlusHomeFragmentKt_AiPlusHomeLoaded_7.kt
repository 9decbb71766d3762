/*
 * Singleton Function0 whose empty invoke performs no work at all.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_7 : Function0<Unit> {
    override operator fun invoke() {}
}
