/*
 * Supplies a paged stream of media items for the given String key from MediaRepository, built on
 * FlowUseCase instead of a one-shot call.
 */
package com.torberex.domain.usecase.media

import androidx.paging.PagingData
import com.torberex.domain.model.media.MediaInfoEntity
import com.torberex.domain.repository.media.MediaRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetMediasUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, PagingData<MediaInfoEntity>>(ioDispatcher) {

    /**
     * This is not suspending; the repository's Flow of PagingData is returned without being
     * collected or transformed here.
     */
    override fun execute(params: String): Flow<PagingData<MediaInfoEntity>> {
        return mediaRepository.getMedias(params)
    }

}
