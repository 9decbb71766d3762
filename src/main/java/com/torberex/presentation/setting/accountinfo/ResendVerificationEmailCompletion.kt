/*
 * Completion callback that ignores its scope and passes the ResendVerificationEmailMessage
 * supplier to the view model's showMessage.
 */
package com.torberex.presentation.setting.accountinfo

import fa.CompletionScope

internal class ResendVerificationEmailCompletion(
    private val model: AccountInfoViewModel
) : (CompletionScope) -> Unit {
    override fun invoke(_completionScope: CompletionScope) {
        model.showMessage(ResendVerificationEmailMessage)
    }
}
