/*
 * Holds a nullable id and content, and is Serializable as SubmissionSetResponse needs to serialize
 * it.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmissionResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("content")
    val content: String?
) : Serializable
