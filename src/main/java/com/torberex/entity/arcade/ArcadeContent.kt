/*
 * Gson-mapped payload that both ArcadePlayCard and ArcadeHistoryCard nest. It holds the item's
 * text, url, language pair, video info and timestamp, plus an optional submission, account info,
 * coordinate lists and image url.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArcadeContent (
        @SerializedName("type")
        val code: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("submission")
        val submissionSet: SubmissionSet?,
        @SerializedName("sns_account_info")
        val snsAccountInfo: SnsAccountInfo?,
        @SerializedName("src_lang_id")
        val srcLangId: Int,
        @SerializedName("dst_lang_id")
        val dstLangId: Int,
        @SerializedName("video_info")
        val videoInfo: VideoInfo,
        @SerializedName("timestamp")
        val timeStamp: String,
        @SerializedName("coordinates_list")
        val coordinates: List<List<Coordinate>>?,
        @SerializedName("image_url")
        val imageUrl: String?
        ) : Serializable {

        /**
         * This is a getter with no backing field, so Gson skips it and it is recomputed on each
         * read. A code that matches no ContentType, such as an unexpected server value, yields
         * Undefined.
         */
        val type: ContentType
                get() = ContentType.values().find { it.code == this.code }
                        ?: ContentType.Undefined
}
