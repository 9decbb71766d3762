/*
 * Turns a domain machine-translation result into a UI model while keeping its two cases. from()
 * matches the domain result's case and copies the shared fields into the matching data class. It
 * also adds the caller's isRequestType flag, which the domain item does not carry. Supported
 * additionally carries content and the like, recommend and MT flags, while NotSupported holds only
 * the shared fields.
 */
package com.torberex.presentation.lite

import com.torberex.domain.model.lite.MachineTranslateResult

/**
 * Sealed, so a when over it must handle both NotSupported and Supported, and the shared properties
 * can be read without checking the case.
 */
sealed interface MachineTranslateResultUiModel {
    val id: Long
    val type: String
    val name: String
    val isRequestType: Boolean
    val mtColorLight: String
    val mtColorDark: String
    val likeCount: Int

    companion object {
        fun from(
            item: MachineTranslateResult,
            isRequestType: Boolean
        ): MachineTranslateResultUiModel {
            // The when has no else branch, so it compiles only while these two cases cover every
            // MachineTranslateResult, and a new domain case needs a branch here.
            return when (item) {
                is MachineTranslateResult.NotSupported -> {
                    NotSupported(
                        id = item.id,
                        type = item.type,
                        name = item.name,
                        isRequestType = isRequestType,
                        mtColorLight = item.mtColorLight,
                        mtColorDark = item.mtColorDark,
                        likeCount = item.likeCount
                    )
                }
                is MachineTranslateResult.Supported -> {
                    // Only this branch copies content, hasLike, canRecommend and canUseMT.
                    Supported(
                        id = item.id,
                        type = item.type,
                        name = item.name,
                        isRequestType = isRequestType,
                        mtColorLight = item.mtColorLight,
                        mtColorDark = item.mtColorDark,
                        likeCount = item.likeCount,
                        content = item.content,
                        hasLike = item.hasLike,
                        canRecommend = item.canRecommend,
                        canUseMT = item.canUseMT
                    )
                }
            }
        }
    }

    /**
     * Carries no content or flags, so a consumer can show only the name, colours and like count.
     */
    data class NotSupported(
        override val id: Long,
        override val type: String,
        override val name: String,
        override val isRequestType: Boolean,
        override val mtColorLight: String,
        override val mtColorDark: String,
        override val likeCount: Int
    ) : MachineTranslateResultUiModel

    data class Supported(
        override val id: Long,
        override val type: String,
        override val name: String,
        override val isRequestType: Boolean,
        override val mtColorLight: String,
        override val mtColorDark: String,
        override val likeCount: Int,
        val content: String,
        val hasLike: Boolean,
        val canRecommend: Boolean,
        val canUseMT: Boolean
    ) : MachineTranslateResultUiModel
}
