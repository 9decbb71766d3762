/*
 * Wraps a single value of any type as a DomainModel.
 */
package com.torberex.domain.model

data class DomainTypeModel<T>(
    val value: T
) : DomainModel
