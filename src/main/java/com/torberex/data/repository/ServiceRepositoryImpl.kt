/*
 * Returns the single service info entity by asking the shared cache-policy base class, which holds
 * both the cache and remote sources, to fetch under one fixed key with the caller's policy.
 */
package com.torberex.data.repository

import com.torberex.data.datasource.cache.ServiceInfoCacheDataSource
import com.torberex.data.datasource.remote.ServiceInfoRemoteDataSource
import com.torberex.data.local.cache.CachePolicyRepository
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.ServiceRepository
import javax.inject.Inject

class ServiceRepositoryImpl @Inject constructor(
    cacheDataSource: ServiceInfoCacheDataSource,
    remoteDataSource: ServiceInfoRemoteDataSource
) : CachePolicyRepository<ServiceInfoEntity>(
    cacheDataSource, remoteDataSource
), ServiceRepository {

    override suspend fun getServiceInfo(cachePolicy: CachePolicy): ServiceInfoEntity {
        // A null result from fetch becomes an IllegalStateException, so callers get either a
        // service info entity or an exception, never null.
        return fetch(SERVICE_INFO_CACHE_KEY, cachePolicy)
            ?: throw IllegalStateException("Fail to retrieve serviceInfo..")
    }

    companion object {
        const val SERVICE_INFO_CACHE_KEY = "serviceInfoKey"
    }
}
