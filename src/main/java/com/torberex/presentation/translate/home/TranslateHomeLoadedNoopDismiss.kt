/*
 * A separate shared () -> Unit that also does nothing when invoked.
 */
package com.torberex.presentation.translate.home

internal object TranslateHomeLoadedNoopDismiss : () -> Unit {
    override fun invoke() {}
}
