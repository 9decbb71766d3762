/*
 * One-way converter from a domain model to its UI model.
 */
package com.torberex.presentation.common.mapper

import com.torberex.domain.model.DomainModel
import com.torberex.presentation.common.model.UiModel

interface Mapper<in D : DomainModel, out U : UiModel> {
    fun fromDomain(input: D): U
}
