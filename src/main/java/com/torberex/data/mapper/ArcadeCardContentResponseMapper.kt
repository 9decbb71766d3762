package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ArcadeCardContentResponse
import com.torberex.data.model.remote.arcade.toDomain
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.BoxPointEntity
import com.torberex.domain.model.arcade.VideoContentEntity

object ArcadeCardContentResponseMapper : Mapper<ArcadeCardContentResponse, ArcadeCardContentEntity> {

    override fun mapDomain(input: ArcadeCardContentResponse): ArcadeCardContentEntity {
        return with(input) {
            // Codes that map to none of these kinds become Undefined, keeping only the common card
            // content.
            when (ArcadeContentTypeCodeMapper.type(code)) {
                ArcadeContentType.Text -> {
                    ArcadeCardContentEntity.Text(
                        cardContent = mapCardContent(),
                        title = snsAccountInfo?.type.orEmpty(),
                        link = snsAccountInfo?.name.orEmpty(),
                    )
                }
                ArcadeContentType.Image -> {
                    ArcadeCardContentEntity.Image(
                        cardContent = mapCardContent(),
                        imageUrl = imageUrl?.takeIf { it.isNotBlank() }.orEmpty(),
                        boxPoints = coordinates?.takeIf { it.isNotEmpty() }?.flatten()?.map { boxPoint ->
                            BoxPointEntity(
                                x = boxPoint.x,
                                y = boxPoint.y
                            )
                        } ?: emptyList(),
                    )
                }
                ArcadeContentType.Video -> {
                    ArcadeCardContentEntity.Video(
                        cardContent = mapCardContent(),
                        thumbImageUrl = timeStamp?.takeIf { it.isNotBlank() }.orEmpty(),
                        videoContent = videoInfo?.toDomain() ?: VideoContentEntity("")
                    )
                }
                ArcadeContentType.Chat -> {
                    ArcadeCardContentEntity.Chat(
                        cardContent = mapCardContent(),
                        summary = topic.orEmpty(),
                        chats = chatList.orEmpty(),
                    )
                }
                else -> {
                    ArcadeCardContentEntity.Undefined(
                        cardContent = mapCardContent()
                    )
                }
            }
        }
    }

    /**
     * A missing srcLangId becomes -1. dstLangId, submission set and fail reason stay nullable.
     */
    internal fun ArcadeCardContentResponse.mapCardContent() =
        ArcadeCardContentEntity.CardContent(
            type = code,
            noti = text,
            srcLangId = srcLangId ?: -1,
            dstLangId = dstLangId,
            imageSubmissionSet = submissionSet?.let { SubmissionSetResponseMapper.mapDomain(it) },
            failReason = failReason?.langSetKey,
        )
}
