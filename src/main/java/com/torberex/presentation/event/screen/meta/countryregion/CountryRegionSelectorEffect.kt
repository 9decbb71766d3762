/*
 * Defines the one-shot effect the selector view model emits, carrying the chosen region for
 * navigation.
 */
package com.torberex.presentation.event.screen.meta.countryregion

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.event.model.Region

sealed interface CountryRegionSelectorEffect : ViewEffect {
    @JvmInline
    value class NavigateToEventMeta(val selectedRegion: Region) : CountryRegionSelectorEffect
}
