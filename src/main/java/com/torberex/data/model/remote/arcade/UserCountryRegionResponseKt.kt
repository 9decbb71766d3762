/*
 * Maps the decoded region response onto its domain entity.
 */
@file:JvmName("UserCountryRegionResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.UserCountryRegionEntity

/**
 * Arguments are positional, so their order must match the entity's constructor.
 */
fun UserCountryRegionResponse.toDomain() = UserCountryRegionEntity(
    regionId,
    regionName,
)
