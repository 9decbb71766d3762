package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.BoxPointEntity
import com.torberex.domain.model.arcade.VideoContentEntity
import java.util.Locale

/**
 * The JSON key "type" fills code. text and dstLangId have no defaults, so a payload without "text"
 * or "dst_lang_id" fails to decode, while every other field falls back to null.
 */
@Serializable
data class ArcadeCardContentResponse(
    @SerialName("type")
    val code: String,
    val text: String,
    @SerialName("submission")
    val submissionSet: SubmissionSetResponse? = null,
    @SerialName("sns_account_info")
    val snsAccountInfo: SnsAccountResponse? = null,
    @SerialName("src_lang_id")
    val srcLangId: Int? = null,
    @SerialName("dst_lang_id")
    val dstLangId: Int,
    @SerialName("video_info")
    val videoInfo: VideoContentResponse? = null,
    @SerialName("timestamp")
    val timeStamp: String? = null,
    @SerialName("coordinates_list")
    val coordinates: List<List<BoxPointResponse>>? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val topic: String? = null,
    @SerialName("chat_list")
    val chatList: List<String>? = null,
    @SerialName("fail_reason")
    val failReason: FailReasonResponse? = null
) : DataModel

private const val CODE_TEXT = "T"

private const val CODE_IMAGE = "I"

private const val CODE_VIDEO = "V"

private const val CODE_CHAT = "C"

private const val CODE_AUDIO = "A"

private const val CODE_IMAGE_COLLECT = "COL"

/**
 * Audio and ImageCollect codes resolve to their own types but have no branch here, so they reach
 * the else branch and become Undefined with only the shared content.
 */
fun ArcadeCardContentResponse.toDomain(): ArcadeCardContentEntity {
    return when (code.toArcadeContentType()) {
        ArcadeContentType.Text -> {
            val cardContent = mapCardContent()

            ArcadeCardContentEntity.Text(
                content = cardContent,
                snsType = snsAccountInfo?.type.orEmpty(),
                snsName = snsAccountInfo?.name.orEmpty()
            )
        }
        ArcadeContentType.Image -> {
            val cardContent = mapCardContent()

            // Blank URLs such as "  " are normalized to "", and a null or empty coordinates list
            // gives an empty point list.
            ArcadeCardContentEntity.Image(
                content = cardContent,
                imageUrl = imageUrl?.takeIf { it.isNotBlank() } ?: "",
                // Flatten all coordinate groups into a single list of points
                boxPointEntities = coordinates?.takeIf { it.isNotEmpty() }?.fold(mutableListOf()) { acc, item ->
                    acc.addAll(item.map { BoxPointEntity(it.x, it.y) })
                    // The fold keeps appending to one accumulator, so groups [[p1,p2],[p3]] become
                    // [p1,p2,p3] and group boundaries are lost.
                    acc
                } ?: emptyList()
            )
        }
        ArcadeContentType.Video -> {
            val cardContent = mapCardContent()

            // Missing video_info still yields a VideoContentEntity, so consumers never see null
            // here.
            ArcadeCardContentEntity.Video(
                content = cardContent,
                timeStamp = timeStamp?.takeIf { it.isNotBlank() } ?: "",
                videoContentEntity = videoInfo?.toDomain() ?: VideoContentEntity(""),
            )
        }
        ArcadeContentType.Chat -> {
            val cardContent = mapCardContent()

            ArcadeCardContentEntity.Chat(
                content = cardContent,
                topic = topic ?: "",
                chatList = chatList ?: emptyList()
            )
        }
        else -> {
            val cardContent = mapCardContent()

            ArcadeCardContentEntity.Undefined(
                cardContent
            )
        }
    }
}

/**
 * A missing src_lang_id becomes -1, while dstLangId is always present; submission and failure key
 * stay null when absent.
 */
fun ArcadeCardContentResponse.mapCardContent(): ArcadeCardContentEntity.CardContent {
    return ArcadeCardContentEntity.CardContent(
        code = code,
        text = text,
        srcLanguageId = srcLangId ?: -1,
        dstLanguageId = dstLangId,
        submissionSetEntity = submissionSet?.toDomain(),
        failReasonLangSetKey = failReason?.langSetKey,
    )
}

fun String.toArcadeContentType(): ArcadeContentType {
    // Matching uppercases first, so "t" or "col" match as well; any unknown code gives Undefined.
    return when (this.uppercase(Locale.getDefault())) {
        CODE_TEXT -> ArcadeContentType.Text
        CODE_IMAGE -> ArcadeContentType.Image
        CODE_VIDEO -> ArcadeContentType.Video
        CODE_CHAT -> ArcadeContentType.Chat
        CODE_AUDIO -> ArcadeContentType.Audio
        CODE_IMAGE_COLLECT -> ArcadeContentType.ImageCollect
        else -> ArcadeContentType.Undefined
    }
}

/**
 * Undefined has no code and returns null, so an unrecognized input code cannot be recovered from
 * its type.
 */
fun ArcadeContentType.toCode(): String? {
    return when (this) {
        ArcadeContentType.Text -> CODE_TEXT
        ArcadeContentType.Image -> CODE_IMAGE
        ArcadeContentType.Video -> CODE_VIDEO
        ArcadeContentType.Chat -> CODE_CHAT
        ArcadeContentType.Audio -> CODE_AUDIO
        ArcadeContentType.ImageCollect -> CODE_IMAGE_COLLECT
        ArcadeContentType.Undefined -> null
    }
}
