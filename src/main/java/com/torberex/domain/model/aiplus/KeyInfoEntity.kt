/*
 * Immutable DomainModel wrapping one list of strings named typeList.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel

data class KeyInfoEntity(
    val typeList: List<String>,
) : DomainModel
