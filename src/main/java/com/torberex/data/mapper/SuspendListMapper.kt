package com.torberex.data.mapper

import com.torberex.data.model.DataModel
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel

/**
 * Maps the whole input list in one call into a single DomainListModel.
 */
interface SuspendListMapper<Data : DataModel, Domain : DomainModel> {

    /**
     * Transform data list models to domain list model
     */
    suspend fun mapDomainList(input: List<Data>): DomainListModel<Domain>
}
