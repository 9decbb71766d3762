/*
 * Maps a domain RegionEntity to the UI Region, leaving isSelected at its false default.
 */
@file:JvmName("RegionKt")

package com.torberex.presentation.event.model

import com.torberex.domain.model.event.RegionEntity

fun RegionEntity.toUiModel(): Region {
    return Region(
        this.id,
        this.langId,
        this.code,
        this.regionName,
    )
}
