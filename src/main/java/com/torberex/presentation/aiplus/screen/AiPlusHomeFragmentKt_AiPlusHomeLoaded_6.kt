/*
 * A no-op Function1 singleton that ignores its String argument entirely.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_6 : Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
