/*
 * Models the region screen as loading, a loaded list with the current choice, or an error.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.screen.speaking.model.UserCountryRegionUiModel

sealed interface UserRegionSelectState : ViewState {
    data object Loading : UserRegionSelectState
    data class Success(
        val selectedRegionId: Int = -1, val regions: List<UserCountryRegionUiModel> = emptyList()
    ) : UserRegionSelectState {
        /**
         * -1 means no region is chosen, so a default Success is not done; choosing id 3 makes it
         * true.
         */
        val isDone
            get() = selectedRegionId != -1
    }

    data object Error : UserRegionSelectState
}
