/*
 * Gson model for one news entry: its target, comment settings, text, pictures, optional detail
 * entries, and flags.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * useDetail, allowComment, isTop and showCondition stay raw strings. Each detailResponseList entry
 * can become media through NewsDetailResponse.getMediaItem.
 */
data class NewsResponse(
    @SerializedName("news_id")
    val id: Long,
    @SerializedName("target_type")
    val type: String? = null,
    @SerializedName("target_id")
    val targetId: Long,
    @SerializedName("target_url")
    private val _targetUrl: String?,
    @SerializedName("use_comment")
    val allowComment: String,
    @SerializedName("comments")
    val comments: Int,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("picture_url")
    val pictureUrl: String? = null,
    @SerializedName("image")
    val image: ImageItem? = null,
    @SerializedName("use_detail")
    val useDetail: String,
    @SerializedName("detail_list")
    val detailResponseList: List<NewsDetailResponse>? = null,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("always_top")
    val isTop: String? = null,
    @SerializedName("showCondition")
    val showCondition: String? = null
) {
    /**
     * A missing target URL and the literal text null both give an empty string, so this getter
     * never returns null.
     */
    val targetUrl: String
        get() = _targetUrl?.takeUnless { it == "null" } ?: ""
}
