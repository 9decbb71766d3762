/*
 * No-op Function0 singleton; calling it has no effect and returns Unit.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_5 : Function0<Unit> {
    override operator fun invoke() {}
}
