/*
 * Wraps a domain KeyInfoEntity's type list in the UI-layer KeyInfo model.
 */
package com.torberex.presentation.aiplus.model

import com.torberex.domain.model.aiplus.KeyInfoEntity

data class KeyInfo(
    val typeList: List<String>
)

fun KeyInfoEntity.toUiModel() = KeyInfo(this.typeList)
