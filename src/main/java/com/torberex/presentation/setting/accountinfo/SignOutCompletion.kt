/*
 * Completion callback that ignores its scope and hands the SignOutEffect supplier to the view
 * model's sendEffect.
 */
package com.torberex.presentation.setting.accountinfo

import fa.CompletionScope

internal class SignOutCompletion(
    private val model: AccountInfoViewModel
) : (CompletionScope) -> Unit {
    override fun invoke(_completionScope: CompletionScope) {
        model.sendEffect(SignOutEffect)
    }
}
