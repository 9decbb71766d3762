/*
 * A Function1 object that accepts a String and discards it unused.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_8 : Function1<String, Unit> {
    override operator fun invoke(it: String) {}
}
