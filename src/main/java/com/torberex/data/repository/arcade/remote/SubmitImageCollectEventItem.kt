/*
 * Turns one picked image into a submission result in three steps: compress the local file, post it
 * to the bucket form described by the upload template at the same index, then report the uploaded
 * key and the image's metadata to the arcade API. The index links fileTemplate and mediaInfos, so
 * both lists need an entry at that index; an out-of-range index throws and ends up as null.
 */
package com.torberex.data.repository.arcade.remote

import com.torberex.data.ext.toRequestBody
import com.torberex.data.model.remote.arcade.ArcadeImageCollectImageSubmitPayload
import com.torberex.data.model.remote.arcade.toDomain
import com.torberex.data.model.remote.common.ImageUploadFileTemplate
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity
import com.torberex.domain.model.media.MediaInfoEntity

import java.net.URLEncoder
import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Compresses, uploads and reports one image; returns null on a failed upload or any exception other than cancellation,
 * letting the caller drop it.
 */
suspend fun ArcadeRemoteDateSourceImpl.submitImageCollectEventItem(
    imageFile: MediaInfoEntity,
    fileTemplate: List<ImageUploadFileTemplate>,
    index: Int,
    eventId: Int,
    mediaInfos: List<MediaInfoEntity>,
    categoryId: Int,
    compressValue: Int
): ArcadeImageCollectResultEntity? { return try {
    // 이미지 파일 압축
    val file = fileUtil.from(imageFile.uri)
    val w = imageFile.width
    val h = imageFile.height
    // The file read from the image URI is compressed using the source width and height together
    // with compressValue, which is passed through unchanged.
    val compressedFile = compressorUtil.compressFile(file, compressValue, w, h)

    // 이미지 bucket에 업로드
    val uploadTemplate = fileTemplate[index]
    // Every field of this form is sent as its own multipart part taken straight from the template,
    // since the bucket checks the signed policy and signature against them.
    val s3Form = uploadTemplate.imageUploadFileField

    // The security token part stays null when the template has none. The file part is named
    // "file", and its filename is the compressed file's name URL-encoded as UTF-8. Its media type
    // comes from the form's content type and is null if that string does not parse.
    val externalResponse = externalApi.uploadImageCollectImages(
        apiUrl = uploadTemplate.uploadUrl,
        contextType = s3Form.contentType.toRequestBody(),
        tagging = s3Form.tagging.toRequestBody(),
        acl = s3Form.acl.toRequestBody(),
        contentDisposition = s3Form.contentDisposition.toRequestBody(),
        bucket = s3Form.bucket.toRequestBody(),
        algorithm = s3Form.amazonAlgorithm.toRequestBody(),
        credential = s3Form.amazonCredential.toRequestBody(),
        date = s3Form.amazonDate.toRequestBody(),
        key = s3Form.key.toRequestBody(),
        policy = s3Form.policy.toRequestBody(),
        token = s3Form.amazonSecurityToken?.toRequestBody(),
        signature = s3Form.amazonSignature.toRequestBody(),
        file = MultipartBody.Part.createFormData(
            "file",
            URLEncoder.encode(compressedFile.name, Charsets.UTF_8.displayName()),
            compressedFile.asRequestBody(s3Form.contentType.toMediaTypeOrNull())
        )
    )
    // A response outside 2xx yields null before the submit call, so no image that failed to reach
    // the bucket is ever reported.
    if (externalResponse.isSuccessful.not()) return null

    // 이미지 업로드 성공 시 이미지 정보 전달
    arcadeApi.submitImageCollectEvents(
        eventId = eventId,
        imageCollectImageSubmitRequest = mediaInfos[index].run {
            // Metadata comes from mediaInfos[index] rather than imageFile, while the key is the
            // one the file was uploaded under. An empty caption becomes null, a categoryId of -1
            // means no category, coordinates are sent as strings and isTermsAgree becomes a Y/N
            // featuredYn flag.
            ArcadeImageCollectImageSubmitPayload(
                key = s3Form.key,
                imgHash = imageHash,
                width = width,
                height = height,
                lat = latitude.toString(),
                lon = longitude.toString(),
                device = deviceName,
                caption = imageCaption.ifEmpty { null },
                categoryId = if (categoryId != -1) categoryId else null,
                featuredYn = isTermsAgree.toYorN()
            )
        }
    ).toDomain()
} catch (e: CancellationException) {
    // Cancellation is rethrown so the enclosing coroutine still cancels, instead of this item
    // quietly returning null.
    throw e
} catch (e: Exception) {
    // Any other failure becomes null for the caller to filter out, whether it comes from
    // compression, the upload, indexing or the submit call.
    null
}
}
