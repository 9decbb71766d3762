/*
 * Immutable DomainModel wrapping a single Boolean isRequestAllowed flag.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel

data class AiplusRequestAvailableEntity(
    val isRequestAllowed: Boolean
) : DomainModel
