/*
 * Gson model for one machine translation entry. After parsing it gains two client-side permission
 * flags, a display title and ordering by like count.
 */
package com.torberex.app.data.remote.model

import com.torberex.core.cache.StringCache
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AiTranslation(
    @SerializedName("id") val id: Long?,

    @SerializedName("req_id") val reqId: Long?,

    @SerializedName("mt_type") val mtType: String,

    @SerializedName("mt_content") val mtContent: String?,

    @SerializedName("like_count") val likeCnt: Int?,

    @SerializedName("did_user_like") val didUserLike: Boolean?,

    @SerializedName("is_translated") val isTranslated: Boolean,

    @SerializedName("mt_color_light") val mtColorLight: String,

    @SerializedName("mt_color_dark") val mtColorDark: String,

    var canRecommend: Boolean = false,

    var canUseMt: Boolean = false
): Serializable, Comparable<AiTranslation> {

    /**
     * Recomputed on every access: it replaces %%1 in the cached ai_type string with typeName, so
     * an mtType of "abc" inserts "ABC".
     */
    val title get() = StringCache["ai_type"]
        .replace("%%1", typeName)

    val typeName
        get() = mtType.uppercase()

    override fun compareTo(other: AiTranslation): Int {
        // Null like counts count as 0, so sorted() puts entries with null or fewest likes first.
        return (this.likeCnt ?: 0).compareTo(other.likeCnt ?: 0)
    }
}
