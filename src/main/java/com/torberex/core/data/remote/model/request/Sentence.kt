/*
 * Serializable Gson model of one numbered sentence whose identity is its index alone.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sentence(
    @SerializedName("idx")
    val index: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("editable")
    val editable: String
) : Serializable {
    /**
     * Sentences with the same index are equal even when content or editable differ, so sets and
     * maps keep one per index.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Sentence) {
            return other.index == index
        } else {
            super.equals(other)
        }
    }

    /**
     * Matches equals: index 3 hashes to 3.
     */
    override fun hashCode(): Int = index
}
