/*
 * Gson fills type and name from the sns_type and sns_name keys, and either one stays null when its
 * key is absent.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SnsAccountInfo(
    @SerializedName("sns_type")
    val type: String?,
    @SerializedName("sns_name")
    val name: String?
) : Serializable
