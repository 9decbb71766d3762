/*
 * Loads service info from UtilApi and converts the network model to the domain entity. It has no
 * caching, and any exception from the call reaches the caller.
 */
package com.torberex.data.datasource.remote

import com.torberex.data.model.remote.toDomain
import com.torberex.data.service.UtilApi
import com.torberex.domain.model.service.ServiceInfoEntity
import javax.inject.Inject

class ServiceInfoRemoteDataSource @Inject constructor(
    private val utilApi: UtilApi,
) : RemoteDataSource<ServiceInfoEntity> {

    override suspend fun fetch(): ServiceInfoEntity {
        return utilApi.getServiceInfo().toDomain()
    }
}
