/*
 * User actions the event meta screen sends in: refresh, button clicks, changed gender and age or
 * region picks, and the terms checkbox value.
 */
package com.torberex.presentation.event.screen.meta

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.presentation.event.model.Region

sealed interface EventMetaIntent: ViewIntent {
    data object OnRefresh: EventMetaIntent
    data object OnClickPlayStart: EventMetaIntent
    data object OnClickGenderAge: EventMetaIntent
    data object OnClickCountryRegion: EventMetaIntent
    data class OnChangedGenderAge(
        val gender: Gender,
        val age: Ages
    ): EventMetaIntent

    /**
     * The region is nullable, so handlers must accept an intent that carries no region.
     */
    @JvmInline
    value class OnChangedCountryRegion(
        val region: Region?
    ): EventMetaIntent

    @JvmInline
    value class OnClickTermsCheckbox(
        val isTermCheck: Boolean
    ): EventMetaIntent
}
