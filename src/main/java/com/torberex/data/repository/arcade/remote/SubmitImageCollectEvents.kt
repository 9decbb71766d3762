/*
 * Submits a batch of images to one arcade event. It first requests upload templates sized to the
 * batch, then runs submitImageCollectEventItem for every image concurrently in the given scope,
 * and finally keeps only the non-null results. Results stay in input order, minus the failed
 * items.
 */
package com.torberex.data.repository.arcade.remote

import com.torberex.data.model.remote.arcade.ArcadeImageCollectImageUploadTemplatePayload
import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity
import com.torberex.domain.model.media.MediaInfoEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun ArcadeRemoteDateSourceImpl.submitImageCollectEvents(
    coroutineScope: CoroutineScope,
    mediaInfos: List<MediaInfoEntity>,
    eventId: Int,
    isCollectWithNoText: Boolean,
    categoryId: Int,
    compressValue: Int
): List<ArcadeImageCollectResultEntity> {
    val imageCount = mediaInfos.size
    // Extensions are worked out for every image but are sent only when isCollectWithNoText is
    // true. Otherwise a single fixed "jpeg" extension is requested.
    val fileExtensions = mediaInfos.map { getImageExtensionFromMimeType(it.mimeType) }

    // Templates are matched to images by index. If fewer templates come back than imageCount, the
    // extra images fail on indexing and are dropped.
    val fileTemplates = arcadeApi.getImageCollectUploadTemplates(
        eventId = eventId,
        uploadFileRequest = ArcadeImageCollectImageUploadTemplatePayload(
            eventId = eventId,
            maxCount = imageCount,
            fileExtension = if (isCollectWithNoText) null else "jpeg",
            fileExtensions = if (isCollectWithNoText) fileExtensions else null
        )
    ).uploadFileTemplates

    // Upload and submit every image concurrently; failed items are dropped.
    return mediaInfos.mapIndexed { index, image ->
        coroutineScope.async {
            // Each item already turns its own non-cancellation failures into null, so awaitAll
            // normally completes with one entry per image.
            submitImageCollectEventItem(
                image, fileTemplates, index,
                eventId, mediaInfos, categoryId, compressValue
            )
        }
    }.awaitAll().filterNotNull()
}
