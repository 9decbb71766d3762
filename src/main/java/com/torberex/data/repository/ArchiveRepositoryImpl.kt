/*
 * Fetches paged archive feeds and their counts, choosing the request or participation endpoint by
 * the query's feed type; participation calls also pass selectedCode. Paged responses are mapped to
 * domain feeds and wrapped with a next key that the caller sends back for the following page.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.archive.ArchiveFeedResponseMapper
import com.torberex.data.service.ArchiveApi
import com.torberex.domain.enums.FeedType
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.archive.ArchiveCount
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.repository.ArchiveRepository
import com.torberex.domain.usecase.archive.ArchiveQuery

import javax.inject.Inject

class ArchiveRepositoryImpl @Inject constructor(
	private val archiveApi: ArchiveApi,
	private val feedResponseMapper: ArchiveFeedResponseMapper,
) : ArchiveRepository {

	override suspend fun fetchArchiveHistories(
		query: ArchiveQuery,
		nextKey: String?
	): ListResult.PagingList<ArchiveFeed> {
		return when (query.feedType) {
			FeedType.Request -> {
				archiveApi.getRequestHistory(
					query.categoryCode,
					query.statusCode,
					nextKey
				)
			}
			FeedType.Participation -> {
				archiveApi.getParticipationHistory(query.categoryCode, query.statusCode, query.selectedCode, nextKey)
			}
		}.run {
			// The next key is dropped when a page comes back empty, so an empty page ends paging
			// even if the server still returned a key.
			ListResult.PagingList(
				nextKey = this.nextKey.takeIf { items.isNotEmpty() },
				items = items.map {
					feedResponseMapper.mapDomain(it)
				}
			)
		}
	}

	override suspend fun fetchArchiveCount(query: ArchiveQuery): ArchiveCount {
		return when (query.feedType) {
			FeedType.Request -> archiveApi.getRequestCount(query.categoryCode, query.statusCode)
			FeedType.Participation -> archiveApi.getParticipationCount(
				query.categoryCode,
				query.statusCode,
				query.selectedCode
			)
		}.run {
			// Only the count field of either response is kept.
			ArchiveCount(count)
		}
	}

}
