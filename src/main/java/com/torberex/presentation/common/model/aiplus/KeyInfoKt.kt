/*
 * Maps the domain entity to KeyInfo by passing its type list straight through.
 */
@file:JvmName("KeyInfoKt")

package com.torberex.presentation.common.model.aiplus

import com.torberex.domain.model.aiplus.KeyInfoEntity

fun KeyInfoEntity.toUiModel(): KeyInfo {
    return KeyInfo(
        typeList = this.typeList
    )
}
