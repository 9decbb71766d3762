/*
 * Turns a long translate request response into a list of domain details, one per block. For every
 * block it fetches the raw request, the machine translation list and the comment list from the API
 * concurrently, then maps each result through the injected mappers.
 */
package com.torberex.data.mapper.lite

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.lite.LongTranslateRequestDetailResponse
import com.torberex.data.model.remote.lite.toDomain
import com.torberex.data.service.TranslateApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LongTranslateRequestDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.coroutineContext

class LongTranslateRequestDetailResponseMapper(
    private val translateApi: TranslateApi,
    private val translateRequestDetailResponseMapper: TranslateRequestDetailResponseMapper,
    private val commentResponseMapper: CommentResponseMapper,
) : SuspendMapper<LongTranslateRequestDetailResponse, DomainListModel<LongTranslateRequestDetail>> {
    override suspend fun mapDomain(input: LongTranslateRequestDetailResponse): DomainListModel<LongTranslateRequestDetail> {
        // Builds the scope from the caller's context, so every async below runs as a child of the
        // calling coroutine's job.
        val scope = CoroutineScope(coroutineContext)
        // Output order follows input.blocks because awaitAll returns results in list order; with
        // no blocks the result is an empty list.
        return input.blocks.map { block ->
            scope.async {
                // The three calls for one block start together and do not wait on each other.
                val rawTexts = scope.async { translateApi.getTranslateRequest(block.id) }
                val machines = scope.async { translateApi.getMachineTranslateList(block.id) }
                val comments = scope.async { translateApi.getCommentList(block.id) }
                Triple(rawTexts.await(), machines.await(), comments.await())
            }
        }.awaitAll().map { (rawTexts, machines, comments) ->
            LongTranslateRequestDetail(
                content = translateRequestDetailResponseMapper.mapDomain(rawTexts),
                machineTranslate = DomainListModel(machines.mtList.map { dto ->
                    dto.toDomain(machines.canRecommend, machines.canUseMt)
                }).list,
                commentList = comments.items.map { dto -> commentResponseMapper.mapDomain(dto) }
            )
        }.run {
            DomainListModel(this)
        }
    }
}
