/*
 * Implements the participation repository by passing each call straight to the remote data source,
 * with no caching, mapping or local storage; both return types are inferred from that source.
 */
package com.torberex.data.repository.participate

import com.torberex.domain.repository.ParticipationRepository

import javax.inject.Inject

class ParticipationRepositoryImpl @Inject constructor(
    private val participateRemoteDataSource: ParticipateRemoteDataSource
) : ParticipationRepository {

    override suspend fun fetchAssignedRequest(nextKey: String?) =
        participateRemoteDataSource.fetchAssignedRequest(nextKey)

    override suspend fun fetchNewlyAssignedRequest() =
        participateRemoteDataSource.fetchNewlyAssignedRequest()
}
