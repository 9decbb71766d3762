package com.torberex.data.mapper

import com.torberex.data.model.DataModel
import com.torberex.domain.model.DomainModel

/**
 * The method suspends so that mappers can read repositories or preferences while mapping.
 */
interface SuspendMapper<Data : DataModel, Domain : DomainModel> {

    /**
     * Transform data model to domain model
     */
    suspend fun mapDomain(input: Data): Domain
}
