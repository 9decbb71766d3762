/*
 * Declares a suspending registration call whose String result comes wrapped in DomainTypeModel.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel

interface PushyRepository {
    suspend fun register(): DomainTypeModel<String>
}
