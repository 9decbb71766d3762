/*
 * Holds one item's numeric id and text content, read from the id and content JSON keys.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Submission(
    @SerializedName("id")
    val id: Long,
    @SerializedName("content")
    val content: String,
): Serializable
