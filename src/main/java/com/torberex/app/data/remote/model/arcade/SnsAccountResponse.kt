/*
 * Gson maps sns_type and sns_name to nullable fields, and Serializable allows Java serialization.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SnsAccountResponse(
    @SerializedName("sns_type")
    val type: String?,
    @SerializedName("sns_name")
    val name: String?
) : Serializable
