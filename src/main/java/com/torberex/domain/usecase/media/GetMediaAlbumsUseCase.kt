/*
 * Fetches media albums from MediaRepository in one suspending call, using the String parameter as
 * its only argument. It extends UseCase rather than CoroutineUseCase, and the result list is
 * returned as is.
 */
package com.torberex.domain.usecase.media

import com.torberex.domain.model.media.AlbumEntity
import com.torberex.domain.repository.media.MediaRepository
import com.torberex.domain.usecase.UseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetMediaAlbumsUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, List<AlbumEntity>>(ioDispatcher) {

    override suspend fun execute(params: String): List<AlbumEntity> {
        return mediaRepository.getAlbums(params)
    }

}
