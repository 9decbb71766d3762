/*
 * Models a machine-translation result as one of two cases sharing id, type, name, light and dark
 * colors and like count; only Supported adds content and the like, recommend and MT-use flags.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

sealed interface MachineTranslateResult : DomainModel {
    val id: Long
    val type: String
    val name: String
    val mtColorLight: String
    val mtColorDark: String
    val likeCount: Int

    data class Supported(
        override val id: Long,
        override val type: String,
        override val name: String,
        override val mtColorLight: String,
        override val mtColorDark: String,
        override val likeCount: Int,
        val content: String,
        val hasLike: Boolean,
        val canRecommend: Boolean,
        val canUseMT: Boolean
    ) : MachineTranslateResult

    /**
     * Has no content or flags; code needing them must match Supported first.
     */
    data class NotSupported(
        override val id: Long,
        override val type: String,
        override val name: String,
        override val mtColorLight: String,
        override val mtColorDark: String,
        override val likeCount: Int
    ) : MachineTranslateResult
}
