/*
 * Declares one suspend fetch of the service info, with the caller passing a CachePolicy.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.service.ServiceInfoEntity

interface ServiceRepository {

    suspend fun getServiceInfo(cachePolicy: CachePolicy): ServiceInfoEntity
}
