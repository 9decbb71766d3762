/*
 * Wraps a single langSetKey string from JSON and is Serializable, so Java serialization can write
 * it whole.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FailReasonResponse(
    @SerializedName("lang_set_key")
    val langSetKey: String
) : Serializable { }
