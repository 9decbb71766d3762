/*
 * Defines the contract for mapping a data model to a domain model, plus a list helper that maps
 * each element in order and wraps the results in a DomainListModel.
 */
package com.torberex.data.mapper

import com.torberex.data.model.DataModel
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel

inline fun <Data: DataModel, Domain: DomainModel> List<Data>.mapDomainList(mapSingle: (Data) -> Domain): DomainListModel<Domain> {
    return this.map { item -> mapSingle(item) }
        .let { DomainListModel(it) }
}

/**
 * Maps one data model to its domain model.
 */
fun interface Mapper<Data, Domain> {
    fun mapDomain(input: Data): Domain
}
