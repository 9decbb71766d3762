/*
 * User actions for changing a password: three text edits that carry the typed value, and a confirm
 * click.
 */
package com.torberex.presentation.setting.screen.passwordchange

import com.torberex.core.mvi.ViewIntent

sealed interface PasswordChangeIntent : ViewIntent {
    /**
     * Each edit intent wraps one String as an inline value class.
     */
    @JvmInline
    value class OnChangeCurrentPassword(val password: String) : PasswordChangeIntent

    @JvmInline
    value class OnChangeNewPassword(val password: String) : PasswordChangeIntent

    @JvmInline
    value class OnChangeCheckPassword(val password: String) : PasswordChangeIntent

    data object OnClickConfirm : PasswordChangeIntent
}
