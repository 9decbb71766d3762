/*
 * Wraps a typed feed entry whose raw JSON payload is turned into a Tweet or a Recommend on first
 * request and cached in source. setSource can store that object in advance instead. Equality and
 * hashing use only type and data.
 */
package com.torberex.app.data.remote.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Feed(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: JsonElement
) {

    private lateinit var source: Any

    fun setSource(value: Any) {
        source = value
    }

    fun asTweet(): Tweet {
        // The first as* call or setSource fixes the cached object. A later call that expects the
        // other type casts that object and throws ClassCastException.
        if (!::source.isInitialized) {
            source = Tweet.fromJson(data.asJsonObject)
        }
        return source as Tweet
    }

    fun asRecommend(): Recommend {
        if (!::source.isInitialized) {
            source = Recommend.fromFeed(this)
        }
        return source as Recommend
    }

    override fun equals(other: Any?): Boolean {
        if (other is Feed) {
            return this.type == other.type && this.data == other.data
        }

        // A Feed that has already cached a Tweet also compares equal to any Tweet equal to that
        // cached one.
        if (::source.isInitialized && source is Tweet && other is Tweet) {
            return source == other
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode() + data.hashCode()
    }
}
