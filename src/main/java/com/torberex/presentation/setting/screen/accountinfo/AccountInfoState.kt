/*
 * Defines the account info screen state: loading, error, or success with the user's private info.
 * Success derives its display flags from that info and the SNS flag.
 */
package com.torberex.presentation.setting.screen.accountinfo

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.user.UserPrivateInfoEntity

sealed interface AccountInfoState : ViewState {
    data object Loading : AccountInfoState
    data object Error : AccountInfoState
    data class Success(
        val userPrivateInfoEntity: UserPrivateInfoEntity,
        val isSnsUser: Boolean,
    ) : AccountInfoState {
        /**
         * These flags are recomputed on each read. For example, emailValid=false makes
         * hasInvalidEmail true, and isSnsUser=true hides the password change.
         */
        val hasPhoneNumber: Boolean
            get() = userPrivateInfoEntity.phoneValid
        val hasInvalidEmail: Boolean
            get() = !userPrivateInfoEntity.emailValid
        val visiblePasswordChange
            get() = !isSnsUser
    }
}
