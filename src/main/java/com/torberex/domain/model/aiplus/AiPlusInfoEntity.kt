/*
 * Immutable DomainModel pairing an integer maxLength with a string docTypeList.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel

data class AiPlusInfoEntity(
    val maxLength: Int,
    val docTypeList: List<String>,
) : DomainModel
