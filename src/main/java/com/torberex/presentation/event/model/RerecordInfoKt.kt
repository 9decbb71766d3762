/*
 * Copies both nullable rerecord counts from the domain entity unchanged.
 */
package com.torberex.presentation.event.model

import com.torberex.domain.model.event.RerecordInfoEntity

fun RerecordInfoEntity.toUiModel() = RerecordInfo(
    totalRerecord = totalRerecord,
    rerecorded = rerecorded
)
