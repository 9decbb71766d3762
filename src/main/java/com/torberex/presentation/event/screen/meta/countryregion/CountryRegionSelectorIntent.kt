/*
 * Defines the intent sent to the selector view model when the adapter reports a selected region.
 */
package com.torberex.presentation.event.screen.meta.countryregion

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.event.model.Region

sealed interface CountryRegionSelectorIntent : ViewIntent {
    data class RegionSelected(val region: Region) : CountryRegionSelectorIntent
}
