/*
 * Holds one news entry: what it points to, whether comments are allowed and how many there are,
 * its text, an optional picture URL or image, a list of detail media, and display flags. As plain
 * immutable data it is passed around whole.
 */
package com.torberex.core.domain.model

import androidx.annotation.Keep
import com.torberex.core.data.remote.model.ImageItem
import com.torberex.domain.model.DomainModel
import com.torberex.core.domain.model.MediaItem2
import java.io.Serializable

@Keep
data class News(
    val id: Long,
    val type: String,
    val targetId: Long,
    val targetUrl: String,
    val allowComment: Boolean,
    val comments: Int,
    val title: String,
    val content: String? = null,
    val pictureUrl: String? = null,
    val image: ImageItem? = null,
    val useDetail: Boolean,
    val detailResponseList: List<MediaItem2>,
    val createDate: String,
    val isTop: Boolean,
    val showCondition: Boolean
) : DomainModel, Serializable {
    companion object {
        /**
         * A constant tied to the type, not to any instance, so it is read as News.code.
         */
        const val code = "NW"
    }
}
