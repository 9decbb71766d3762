/*
 * Gson model of a feed entry whose raw JSON data is turned on demand into a Recommend or a Tweet
 * and then cached. The first conversion, or setSource, fixes the cached object. Equality uses type
 * and data.
 */
package com.torberex.app.network.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class Feed(
    @SerializedName("type")
    val type: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: JsonElement,
) {

    /*
     * The Recommend or Tweet converted from data, cached after the first conversion.
     */
    private lateinit var source: Any

    /**
     * Replaces any cached object, so later asRecommend or asTweet calls cast this value instead of
     * converting data.
     */
    fun setSource(value: Any) {
        source = value
    }

    /**
     * Converts only if nothing is cached. If a Tweet was cached first, the cast throws
     * ClassCastException.
     */
    fun asRecommend() : Recommend {
        if (!::source.isInitialized){
            source = Recommend.fromFeed(this)
        }
        return source as Recommend
    }

    /**
     * Parses data as a JSON object only on the first call; data that is not an object throws.
     */
    fun asTweet() : Tweet {
        if (!::source.isInitialized){
            source = Tweet.fromJson(data.asJsonObject)
        }
        return source as Tweet
    }

    /**
     * Two Feeds are equal when type and data match, and title is ignored. A Feed whose cached
     * source is a Tweet also compares equal to that Tweet.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Feed) {
            return this.type == other.type && this.data == other.data
        }

        if (::source.isInitialized && source is Tweet && other is Tweet) {
            return source == other
        }

        return super.equals(other)
    }

    /**
     * Hashes only type and data, the same fields equals uses for two Feeds.
     */
    override fun hashCode(): Int {
        return 31 * type.hashCode() + data.hashCode()
    }

}
