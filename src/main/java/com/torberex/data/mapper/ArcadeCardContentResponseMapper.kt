/*
 * Turns an arcade card content response into the sealed entity variant picked from its content
 * code. Every variant carries the same CardContent built by mapCardContent. Each variant then adds
 * its own fields, with null or blank values replaced by empty strings or empty lists. Codes that
 * match none of the four handled types produce Undefined with only the shared content.
 */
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
            // The code string is resolved to a content type first, and each branch reads the
            // response's fields directly through the with receiver.
            when (ArcadeContentTypeCodeMapper.type(code)) {
                ArcadeContentType.Text -> {
                    ArcadeCardContentEntity.Text(
                        content = mapCardContent(),
                        snsType = snsAccountInfo?.type.orEmpty(),
                        snsName = snsAccountInfo?.name.orEmpty(),
                    )
                }
                ArcadeContentType.Image -> {
                    // Coordinates arrive as a list of lists and are flattened into one point list,
                    // so [[p1, p2], [p3]] becomes [p1, p2, p3]; null or empty gives an empty list.
                    ArcadeCardContentEntity.Image(
                        content = mapCardContent(),
                        imageUrl = imageUrl?.takeIf { it.isNotBlank() }.orEmpty(),
                        boxPointEntities = coordinates?.takeIf { it.isNotEmpty() }?.flatten()?.map { boxPoint ->
                            BoxPointEntity(
                                x = boxPoint.x,
                                y = boxPoint.y
                            )
                        } ?: emptyList(),
                    )
                }
                ArcadeContentType.Video -> {
                    // Missing video info becomes a VideoContentEntity built from an empty string,
                    // so the variant always has a video object.
                    ArcadeCardContentEntity.Video(
                        content = mapCardContent(),
                        timeStamp = timeStamp?.takeIf { it.isNotBlank() }.orEmpty(),
                        videoContentEntity = videoInfo?.toDomain() ?: VideoContentEntity("")
                    )
                }
                ArcadeContentType.Chat -> {
                    ArcadeCardContentEntity.Chat(
                        content = mapCardContent(),
                        topic = topic.orEmpty(),
                        chatList = chatList.orEmpty(),
                    )
                }
                else -> {
                    ArcadeCardContentEntity.Undefined(
                        content = mapCardContent()
                    )
                }
            }
        }
    }

    /**
     * Shared by every branch above. A missing source language id becomes -1, the destination id is
     * passed as is, and the submission set and fail reason key are mapped only when present,
     * otherwise left null.
     */
    internal fun ArcadeCardContentResponse.mapCardContent() =
        ArcadeCardContentEntity.CardContent(
            code = code,
            text = text,
            srcLanguageId = srcLangId ?: -1,
            dstLanguageId = dstLangId,
            submissionSetEntity = submissionSet?.let { SubmissionSetResponseMapper.mapDomain(it) },
            failReasonLangSetKey = failReason?.langSetKey,
        )
}
