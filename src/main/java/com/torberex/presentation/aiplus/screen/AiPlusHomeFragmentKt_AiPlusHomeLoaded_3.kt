/*
 * Singleton no-argument function that does nothing when it is invoked.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_3 : Function0<Unit> {
    override operator fun invoke() {}
}
