/*
 * Gson-mapped, Serializable submission that pairs a numeric id with its text content.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Submission(
        @SerializedName("id")
        val id: Long,
        @SerializedName("content")
        val content: String
) : Serializable
