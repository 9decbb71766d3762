/*
 * Models arcade card content as a closed set of variants, each wrapping one shared CardContent
 * beside its own fields. Every variant delegates the BaseCardContent properties to that wrapped
 * content, so callers read code, text and language ids without checking the variant.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

sealed interface ArcadeCardContentEntity : BaseCardContent, DomainModel {
    /**
     * Implements only BaseCardContent, not the sealed interface, so a when over
     * ArcadeCardContentEntity need not cover it; the last two fields default to null.
     */
    data class CardContent(
        override val code: String,
        override val text: String,
        override val srcLanguageId: Int,
        override val dstLanguageId: Int,
        override val submissionSetEntity: SubmissionSetEntity? = null,
        override val failReasonLangSetKey: String? = null
    ) : BaseCardContent

    data class Image(
        val content: CardContent,
        val imageUrl: String,
        val boxPointEntities: List<BoxPointEntity>
    ) : ArcadeCardContentEntity, BaseCardContent by content

    data class ImageCollect(
        val content: CardContent,
        val imageUrl: String
    ) : ArcadeCardContentEntity, BaseCardContent by content

    data class Video(
        val content: CardContent,
        val timeStamp: String,
        val videoContentEntity: VideoContentEntity
    ) : ArcadeCardContentEntity, BaseCardContent by content

    data class Chat(
        val content: CardContent,
        val topic: String,
        val chatList: List<String>
    ) : ArcadeCardContentEntity, BaseCardContent by content

    data class Text(
        val content: CardContent,
        val snsType: String,
        val snsName: String
    ) : ArcadeCardContentEntity, BaseCardContent by content

    /**
     * Holds only the shared content, with no kind-specific fields.
     */
    data class Undefined(
        val content: CardContent
    ) : ArcadeCardContentEntity, BaseCardContent by content
}
