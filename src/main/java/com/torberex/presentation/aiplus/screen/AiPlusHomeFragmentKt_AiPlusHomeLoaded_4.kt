/*
 * A Function0 object with an empty invoke, so calling it changes nothing.
 */
package com.torberex.presentation.aiplus.screen

internal object AiPlusHomeFragmentKt_AiPlusHomeLoaded_4 : Function0<Unit> {
    override operator fun invoke() {}
}
