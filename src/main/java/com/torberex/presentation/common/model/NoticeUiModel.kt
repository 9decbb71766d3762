/*
 * Holds one notice for display; the defaults, including id -1, make an empty placeholder.
 */
package com.torberex.presentation.common.model

data class NoticeUiModel(
    val id: Int = -1,
    val publishType: PublishType = PublishType.ALL,
    val title: String = "",
    val url: String = "",
)
