/*
 * Contract for turning a list of data models into a single DomainListModel of domain models.
 */
package com.torberex.data.mapper

import com.torberex.data.model.DataModel
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel

interface ListMapper<Data : DataModel, Domain : DomainModel> {
    fun mapDomainList(input: List<Data>): DomainListModel<Domain>
}
