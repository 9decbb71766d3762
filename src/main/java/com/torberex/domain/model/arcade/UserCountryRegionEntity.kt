/*
 * Pairs a numeric region id with its region name as a domain model.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class UserCountryRegionEntity(
    val regionId: Int,
    val regionName: String
) : DomainModel
