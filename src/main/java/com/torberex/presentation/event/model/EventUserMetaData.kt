/*
 * Holds user gender, age, an optional region and whether one was selected.
 */
package com.torberex.presentation.event.model

data class EventUserMetaData(
    val gender: String = "",
    val age: Int = 0,
    val countryRegion: Region? = null,
    val isCountryRegionSelected: Boolean,
)
