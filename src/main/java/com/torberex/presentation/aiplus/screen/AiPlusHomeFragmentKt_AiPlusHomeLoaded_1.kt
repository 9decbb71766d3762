/*
 * A no-op Function0 singleton; invoking it does nothing and returns Unit.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_1 : Function0<Unit> {
    override operator fun invoke() {}
}
