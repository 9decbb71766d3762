/*
 * Immutable single-field DomainModel holding only an integer maxLength.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel

data class AiPlusOriginInfoEntity(
    val maxLength: Int
) : DomainModel
