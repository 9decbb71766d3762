/*
 * Holds the navigation actions from account info. The private constructor leaves only the
 * companion's factory. The leave-service action passes no arguments.
 */
package com.torberex.presentation.setting.screen.accountinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.setting.R

class AccountInfoFragmentDirections private constructor() {
  companion object {
    fun actionAccountInfoToLeaveService(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountInfo_to_leaveService)
  }
}
