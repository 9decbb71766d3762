/*
 * A shared () -> Unit whose invoke does nothing, usable as an empty click callback.
 */
package com.torberex.presentation.translate.home

internal object TranslateHomeLoadedNoopAction : () -> Unit {
    override fun invoke() {}
}
