/*
 * Copies langSet and langList unchanged from the domain timestamp entity into TimestampInfo.
 */
@file:JvmName("TimestampInfoKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.service.TimestampInfoEntity

fun TimestampInfoEntity.toUiModel() = TimestampInfo(
    langSet = this.langSet,
    langList = this.langList
)
