/*
 * Models the region selector screen as one of three states: loading, failed, or loaded with the
 * region list and the preselected region id.
 */
package com.torberex.presentation.event.screen.meta.countryregion

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.event.model.Region

sealed interface CountryRegionSelectorState: ViewState {
    data object Loading : CountryRegionSelectorState
    data object Error : CountryRegionSelectorState
    data class Success(
        val selectRegionId: Int,
        val regions: List<Region>
    ) : CountryRegionSelectorState
}
