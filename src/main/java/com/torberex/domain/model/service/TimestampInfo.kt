/*
 * Immutable holder of two Long values, langSet and langList.
 */
package com.torberex.domain.model.service

import com.torberex.domain.model.DomainModel

data class TimestampInfo(
    val langSet: Long,
    val langList: Long,
) : DomainModel
