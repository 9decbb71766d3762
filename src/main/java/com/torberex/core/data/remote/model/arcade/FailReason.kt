/*
 * Failure reason holding only a language-set key, which Gson reads from lang_set_key.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FailReason(
    @SerializedName("lang_set_key")
    val langSetKey: String
) : Serializable
