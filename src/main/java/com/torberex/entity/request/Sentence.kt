/*
 * Represents one indexed sentence with its text and editable flag, identified by its index alone.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sentence (
    @SerializedName("idx")
    val index : Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("editable")
    val editable: String
) : Serializable {
    /**
     * Two Sentences with the same index are equal even if content or editable differ, and any
     * non-Sentence compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Sentence -> other.index == index
            else -> super.equals(other)
        }
    }

    // Equality is by index only, so the hash must be too
    override fun hashCode(): Int {
        return index
    }

    override fun toString(): String {
        return "Sentence(index=$index, content=$content, editable=$editable)"
    }
}
