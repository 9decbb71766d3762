/*
 * Gson-mapped, Serializable record of a social account's type and name, and either may be null.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnsAccountInfo(
        @SerializedName("sns_type")
        val type: String?,
        @SerializedName("sns_name")
        val name: String?
) : Serializable
