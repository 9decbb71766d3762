/*
 * Gives the domain layer the build type: getBuildType always returns "global" in a
 * DomainTypeModel.
 */
package com.torberex.data.repository

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.SystemRepository
import javax.inject.Inject

class SystemRepositoryImpl @Inject constructor() : SystemRepository {
    override suspend fun getBuildType(): DomainTypeModel<String> {
        return DomainTypeModel("global")
    }
}
