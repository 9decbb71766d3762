/*
 * A no-op Function0 singleton; each invoke does nothing and returns Unit.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_9 : Function0<Unit> {
    override operator fun invoke() {}
}
