/*
 * Immutable pair of Long timestamps, one for the language set and one for the language list.
 */
package com.torberex.domain.model.service

import com.torberex.domain.model.DomainModel

data class TimestampInfoEntity(
    val langSet: Long,
    val langList: Long
) : DomainModel
