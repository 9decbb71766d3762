/*
 * Declares one suspend read of the build type, returned as a String wrapped in DomainTypeModel.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel

interface SystemRepository {

    suspend fun getBuildType(): DomainTypeModel<String>

}
