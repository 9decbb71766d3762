/*
 * A no-op Function0 object; each invoke returns Unit with no effect.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_2 : Function0<Unit> {
    override operator fun invoke() {}
}
