/*
 * Holds a country region decoded with kotlinx.serialization.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required, since neither property has a default.
 */
@Serializable
data class UserCountryRegionResponse(
    @SerialName("country_region_id")
    val regionId: Int,
    @SerialName("region_name")
    val regionName: String
): DataModel
