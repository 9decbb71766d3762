/*
 * Singleton Function0 whose invoke has an empty body, so calls do nothing.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_10 : Function0<Unit> {
    override operator fun invoke() {}
}
