/*
 * Navigation requests the event meta screen can emit, each carrying only what its destination
 * needs.
 */
package com.torberex.presentation.event.screen.meta

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender

sealed interface EventMetaEffect: ViewEffect {
    data object NavigateToEventList: EventMetaEffect
    data class NavigateToUserGenderAge(val gender: Gender, val age: Ages): EventMetaEffect

    /**
     * Wraps the single region id as a distinct effect type.
     */
    @JvmInline
    value class NavigateToCountryRegion(val regionId: Int): EventMetaEffect
}
