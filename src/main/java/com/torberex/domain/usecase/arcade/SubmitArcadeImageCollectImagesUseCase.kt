/*
 * Submits collected images for an arcade event as a flow use case. The caller fills a Params
 * object, and execute passes each of its fields by name to the repository. It then emits the
 * repository's list of results once. The injected dispatcher goes to the FlowUseCase base class.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity
import com.torberex.domain.model.media.MediaInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SubmitArcadeImageCollectImagesUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SubmitArcadeImageCollectImagesUseCase.Params, List<ArcadeImageCollectResultEntity>>(ioDispatcher) {

    /**
     * Nothing is sent until the flow is collected. Each new collection runs this block again and
     * calls the repository again.
     */
    override fun execute(params: Params): Flow<List<ArcadeImageCollectResultEntity>> = flow {
        emit(
            arcadeRepository.submitImageCollectImages(
                eventId = params.eventId,
                mediaInfos = params.mediaInfos,
                compressValue = params.compressValue,
                isCollectWithNoText = params.isCollectWithNoText,
                categoryId = params.categoryId
            )
        )
    }

    /**
     * isCollectWithNoText is the only field with a default, which is false. The other four must
     * always be supplied, and an empty mediaInfos list is passed on unchecked.
     */
    data class Params(
        val eventId: Int,
        val mediaInfos: List<MediaInfoEntity>,
        val compressValue: Int,
        val isCollectWithNoText: Boolean = false,
        val categoryId: Int
    )
}
