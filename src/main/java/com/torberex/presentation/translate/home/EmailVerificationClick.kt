/*
 * Wraps the intent dispatcher as a no-argument click handler sending OnClickEmailVerification.
 */
package com.torberex.presentation.translate.home

internal class EmailVerificationClick(
    private val onUiAction: (TranslateHomeIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onUiAction(TranslateHomeIntent.OnClickEmailVerification)
    }
}
