/*
 * Holds total, passed and failed counts; no relation between the three is checked.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class ParticipateInfoEntity(
    val total: Int,
    val passed: Int,
    val failed: Int
) : DomainModel
