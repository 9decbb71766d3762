/*
 * Wraps an alert dialog spec in a ShowAlert effect, returning that same spec on every invoke.
 */
package com.torberex.presentation.auth.signin

import com.torberex.design.system.AlertDialogSpec

internal class SignInViewModelShowAlert(
    private val spec: AlertDialogSpec
) : Function0<SignInEffect> {
    override fun invoke() = SignInEffect.ShowAlert(spec = spec)
}
