/*
 * Builds typed navigation actions for the reset selector sheet. The holder cannot be instantiated,
 * and its companion returns the single argument-free action to the email reset destination.
 */
package com.torberex.presentation.auth.reset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.auth.R

class PasswordResetSelectorBottomSheetDirections private constructor() {
  public companion object {
    public fun actionPasswordResetSelectorBottomSheetToResetPasswordByEmail():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_passwordResetSelectorBottomSheet_to_resetPasswordByEmail)
  }
}
