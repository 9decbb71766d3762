/*
 * Gives media for an album name, as a paged Flow to collect or as a one-shot list of albums.
 */
package com.torberex.domain.repository.media

import androidx.paging.PagingData

import com.torberex.domain.model.media.AlbumEntity
import com.torberex.domain.model.media.MediaInfoEntity

import kotlinx.coroutines.flow.Flow

interface MediaRepository {

    fun getMedias(albumName: String): Flow<PagingData<MediaInfoEntity>>

    suspend fun getAlbums(albumName: String): List<AlbumEntity>
}
