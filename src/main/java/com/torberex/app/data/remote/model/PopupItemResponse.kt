package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * desc: popup item
 */
data class PopupItemResponse(
        @SerializedName("popup_id")
        val id: Long = 0,
        @SerializedName("target_type")
        val typeCode: String = "",
        @SerializedName("target_id")
        val targetId: Long = 0,
        @SerializedName("target_url")
        val targetUrl: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("description")
        val description: String? = "",
        @SerializedName("image_url")
        val imageUrl: String? = ""
)
